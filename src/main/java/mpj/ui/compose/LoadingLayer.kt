/*
 * Draws a full-screen overlay in AppColors.Shadow with a centred progress spinner, and stops taps
 * from reaching whatever lies beneath it.
 */
package mpj.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun LoadingLayer(modifier: Modifier = Modifier) {
    // Remembered so recompositions keep the same source; paired with a null indication, taps on
    // the overlay show no ripple.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    Box(
        modifier = Modifier
            .background(AppColors.Shadow)
            .fillMaxSize()
            // Consumes touches so the content underneath can't be used while loading.
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { }
            )
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
