/*
 * A suspending block that takes a coroutine scope. It runs o on the sheet state, then calls
 * navigateToZaltaRo, with no completion callback afterwards.
 */
package mpj.ui.screens

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import mpj.ui.screens.help.HelpViewModel

internal class HideSheetAndOpenZaltaRo(
    private val state: ModalBottomSheetState,
    private val model: HelpViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.o()
        model.navigateToZaltaRo()
    }
}
