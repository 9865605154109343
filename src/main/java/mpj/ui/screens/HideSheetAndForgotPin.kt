/*
 * A suspending block that takes a coroutine scope. It runs o on the sheet state, asks the view
 * model for the forgot-PIN screen, then calls onDone.
 */
package mpj.ui.screens

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import mpj.ui.screens.help.HelpViewModel

internal class HideSheetAndForgotPin(
    private val state: ModalBottomSheetState,
    private val model: HelpViewModel,
    private val onDone: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.o()
        model.navigateToForgotPin()
        onDone()
    }
}
