package mpj.ui.screens

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import mpj.ui.compose.JuniorSnackbarHost

/**
 * The help screen's snackbar host.
 */
internal val HelpScreenSnackbarHostLambda: @Composable (SnackbarHostState) -> Unit = {
    JuniorSnackbarHost(it)
}
