package mpj.ui.screens

import androidx.compose.runtime.Composable
import io.backgroundImage
import mpj.domain.customization.CustomBackground
import mpj.ui.compose.aspectRatioImage

/** The child's background picture behind the help screen. */
@Composable
internal fun HelpScreenBackground(
    background: CustomBackground,
) {
    aspectRatioImage(backgroundImage(background))
}
