/*
 * Renders QuickTipsContent with a fixed English text instead of a string resource.
 */
package mpj.ui.compose

import androidx.compose.runtime.Composable

internal object HowToUseHearingAidLambda {
    @Composable
    fun composeContent() {
        QuickTipsContent(
            text = "How to use your hearing aid the right way",
        )
    }
}
