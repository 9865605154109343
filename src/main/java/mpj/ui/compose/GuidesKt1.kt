/*
 * Holds composable content for an AnimatedVisibility block. It draws a full-width Box with two
 * decorative copies of the same drawable, one anchored top-start and one bottom-end. Each copy is
 * shifted by a graphics-layer translation.
 */
package mpj.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import mpj.ui.AppResources
import androidx.compose.ui.unit.dp

/**
 * Translation takes pixels, so dp offsets are converted with toPx. The top copy moves 100dp right
 * and 31dp up, and the bottom copy moves 109dp left and 23dp down. The shift changes only where
 * each image is drawn, not the layout. A null contentDescription keeps both images out of
 * accessibility.
 */
internal val guidesLambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
  Box(modifier = Modifier.fillMaxWidth(), content = {
    Image(
      painter            = painterResource(AppResources.Drawables.guideDecoration),
      contentDescription = null,
      modifier           = Modifier.align(alignment = Alignment.Companion.TopStart).graphicsLayer(translationX = 100.dp.toPx(), translationY = 
    -31.dp.toPx()),)
    Image(
      painter            = painterResource(AppResources.Drawables.guideDecoration),
      contentDescription = null,
      modifier           = Modifier.align(alignment = Alignment.Companion.BottomEnd).graphicsLayer(translationX = -109.dp.toPx(), translationY = 23.dp.toPx()),)
  })
}
