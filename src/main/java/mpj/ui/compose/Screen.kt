/*
 * Collects a view model's uiState flow and passes each value to content, calling onAttach when the
 * screen enters composition and onDetach when it leaves.
 */
package mpj.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import viewmodel.BaseViewModel

@Composable
fun <TViewModel : BaseViewModel<TState>, TState> Screen(
    viewModel: TViewModel,
    content: @Composable (TState) -> Unit
) {

    // Each new uiState emission recomposes content with the latest value.
    val state by viewModel.uiState.collectAsState()

    content(state)

    // Notify the view model while the screen is in composition
    DisposableEffect(viewModel) {
        // Because the effect is keyed on viewModel, a new view model instance detaches the old one
        // before attaching itself.
        viewModel.onAttach()
        onDispose {
            viewModel.onDetach()
        }
    }
}
