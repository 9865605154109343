/*
 * Supplies a composable lambda, run inside BoxWithConstraintsScope, that layers the splash logo
 * over a full-size, cropped splash background. The scope gives it maxHeight, which sets the logo's
 * top padding. Both images pass null content descriptions.
 */
package mpj.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import mpj.ui.R

internal object ComposableSingletonsSplashScreenKt {
    /**
     * The background is emitted first so the logo paints over it. For example, with maxHeight
     * 800dp the padding is 800 - 494.4 = 305.6dp.
     */
    private val `content-long`: @Composable BoxWithConstraintsScope.() -> Unit = {
        Image(
            painterResource(R.drawable.splash_background),
            null,
            Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The logo's top edge sits at the golden-ratio split of the available height.
        Image(
            painterResource(R.drawable.splash_logo),
            null,
            Modifier.padding(top = maxHeight - maxHeight * 0.618034f)
        )
    }
    val content: @Composable (BoxWithConstraintsScope.() -> Unit)
        get() = `content-long`
}
