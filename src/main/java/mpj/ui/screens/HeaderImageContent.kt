package mpj.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import io.painter
import mpj.ui.compose.AspectRatioImage
import mpj.ui.screens.lanremex.LanreMexScreenModel

// Background image of the screen header.
private class HeaderImageContent(
    private val model: LanreMexScreenModel,
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(screenWithBackground: BoxScope) {
        AspectRatioImage(
            image = model.background.painter,
        )
    }
}
