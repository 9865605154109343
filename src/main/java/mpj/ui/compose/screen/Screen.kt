/*
 * Helpers that feed a view model's uiState into composable content. Screen also ties the view
 * model's onAttach and onDetach calls to its time in composition. ViewModelScreen2 only collects
 * the state.
 */
package mpj.ui.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import viewmodel.BaseViewModel

/**
 * Use [ViewModelScreen] instead.
 */
@Composable
@Deprecated(
    message = "Deprecated, use ViewModelScreen instead",
    replaceWith = ReplaceWith("ViewModelScreen(viewModel, content)", "mpj.ui.compose.ViewModelScreen")
)
inline fun <TViewModel : BaseViewModel<TState>, TState> Screen(
    viewModel: TViewModel,
    content: @Composable (state: TState) -> Unit
) {
    // collectAsState recomposes this whenever uiState emits, so content always gets the latest
    // state.
    content(viewModel.uiState.collectAsState().readState())
    // Keyed on viewModel: onAttach runs on entering composition and onDetach on leaving it;
    // passing a different view model detaches the old one before attaching the new.
    DisposableEffect(viewModel) {
        viewModel.onAttach()
        onDispose {
            viewModel.onDetach()
        }
    }
}

fun <TState> State<TState>.readState(): TState {
    return value
}

/**
 * Use this composable when you don't want lifecycle initialization codes
 * inside your viewModel.
 */
@Composable
inline fun <TViewModel : BaseViewModel<TState>, TState> ViewModelScreen2(
    viewModel: TViewModel,
    content: @Composable (state: TState) -> Unit
) {
    // No DisposableEffect here, so onAttach and onDetach are never called.
    content(viewModel.uiState.collectAsState().readStateValue())
}

fun <TState> State<TState>.readStateValue(): TState {
    return value
}

/**
 * Same result as readAnyValue below: both return the untyped current value.
 */
fun State<*>.readAnyState(): Any? {
    return this.value
}

fun State<*>.readAnyValue(): Any? {
    return this.value
}
