/*
 * Draws the welcome background drawable over the whole enclosing Box; being a BoxScope extension,
 * it can only be called inside a Box.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import mpj.ui.R

object WelcomeBackgroundImage {
  @Composable
  fun BoxScope.BackgroundImage() {
    // Crop scales the image until it covers the full size and cuts off the overflow; the null
    // description keeps it out of accessibility services.
    Image(
      painter = painterResource(R.drawable.welcome_background),
      contentDescription = null,
      modifier = Modifier.fillMaxSize(),
      contentScale = ContentScale.Crop
    )
  }
}
