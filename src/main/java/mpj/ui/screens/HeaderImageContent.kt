/*
 * Draws the header background: when invoked from a composable, it hands the painter of the model's
 * background to the aspect-ratio image helper.
 */
package mpj.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import io.painter
import mpj.ui.compose.aspectRatioImage
import mpj.ui.screens.lanremex.LanreMexScreenModel

// Background image of the screen header.
internal class HeaderImageContent(
    private val model: LanreMexScreenModel,
) {
    @Composable
    fun invoke(screenWithBackground: BoxScope) {
        aspectRatioImage(
            painter = model.background.painter,
        )
    }
}
