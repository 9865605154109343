/*
 * Supplies every ChooserState enum entry to a preview, so one preview renders per state.
 */
package mpj.ui.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class ChooserStatePreviewProvider : PreviewParameterProvider<ChooserState> {
    private val states = ChooserState.entries.asSequence()
    override val values: Sequence<ChooserState>
        get() = states
}
