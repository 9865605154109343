/*
 * Holds one composable lambda that passes the given SnackbarHostState straight to
 * JuniorSnackbarHost.
 */
package mpj.ui.screens

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import mpj.ui.compose.JuniorSnackbarHost

object ComposableSingletonsCustomizeScreenKt {
    val lambda1: @Composable (SnackbarHostState) -> Unit = { JuniorSnackbarHost(it) }
}
