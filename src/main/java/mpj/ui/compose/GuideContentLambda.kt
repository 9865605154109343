/*
 * Renders HowToStreamGuide with a callback object that does nothing.
 */
package mpj.ui.compose

import androidx.compose.runtime.Composable

internal object GuideContentLambda {
    @Composable
    fun composeContent() {
        HowToStreamGuide(HowToStreamNoOp)
    }
}
