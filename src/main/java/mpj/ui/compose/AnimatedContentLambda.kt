package mpj.ui.compose

import androidx.compose.runtime.Composable

/** Compose lambda body for animated content. */
internal object AnimatedContentLambda {
    @Composable
    fun content() {
        // Ignores the animation scope and only shows the how-to-wear guide.
        WearingTimeGuide(onCloseClick = {}, model = mpj.ui.model.MultiGuideModel.WEARING_TIME)
    }
}
