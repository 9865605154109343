/*
 * Draws the start screen's background: the app splash mipmap scaled to fill the available height.
 */
package mpj.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import mpj.ui.R

/** Background image of the FTU customization start screen.
 *
 */
object FtuCustomizationStartScreenBackground {
    /**
     * Takes the enclosing BoxScope as a plain argument rather than as a receiver. It draws the
     * same image as the end screen's background lambda.
     */
    @Composable
    fun content(
        screenWithBackground: BoxScope,
    ) {
        // ContentScale.Crop scales the image to cover its bounds and clips whatever overflows.
        // With a null description, the image is treated as decorative.
        Image(
            painter =
                painterResource(
                    id =
                        R.mipmap.app_splash_icon,
                ),
            contentDescription =
                null,
            modifier =
                Modifier.fillMaxHeight(),
            contentScale =
                ContentScale.Crop,
        )
    }
}
