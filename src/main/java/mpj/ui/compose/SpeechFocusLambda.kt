/*
 * Shows MultiGuideModelPage for the SPEECH_FOCUS model, with a close handler whose invoke does
 * nothing.
 */
package mpj.ui.compose

import androidx.compose.runtime.Composable
import mpj.ui.model.MultiGuideModel

internal object SpeechFocusLambda {
    @Composable
    fun composeContent() {
        MultiGuideModelPage(
            model = MultiGuideModel.SPEECH_FOCUS,
            onCloseClick = SpeechFocusNoOp,
        )
    }
}
