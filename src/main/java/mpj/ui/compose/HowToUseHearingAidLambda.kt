package mpj.ui.compose

import androidx.compose.runtime.Composable

internal object HowToUseHearingAidLambda {
    @Composable
    fun composeContent() {
        // The title is a fixed literal string, not taken from string resources.
        quickTipsContent(
            title = "How to use your hearing aid the right way",
        )
    }
}
