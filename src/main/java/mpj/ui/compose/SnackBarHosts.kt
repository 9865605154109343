/*
 * Shows snackbars from a shared SnackbarHostState inside a swipe-to-dismiss wrapper placed above
 * the navigation bar. JuniorSnackbarHost supplies the styled snackbar, and SwipeableSnackbar owns
 * the swipe state. A swipe dismisses the current snackbar through the host state, and an effect
 * then resets the swipe so the next queued snackbar appears in place.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun JuniorSnackbarHost(snackbarHostState: SnackbarHostState) {
    SwipeableSnackbar(
        snackbarHostState = snackbarHostState,
        modifier = Modifier.navigationBarsPadding(),
        content = {
            SnackbarHost(snackbarHostState) { data ->
                Snackbar(
                    modifier = Modifier.padding(16.dp),
                    action = {
                        data.actionLabel?.let {
                            // The button is only rendered when the snackbar has an action label;
                            // tapping it makes the caller's showSnackbar return ActionPerformed.
                            TextButton(
                                onClick = { data.performAction() },
                                colors = ButtonDefaults.buttonColors(
                                    contentColor = MaterialTheme.colors.secondary,
                                )
                            ) {
                                Text(text = it)
                            }
                        }
                    },
                    shape = MaterialTheme.shapes.large,
                    contentColor = MaterialTheme.colors.onSurface,
                    content = { Text(text = data.message) },
                )
            }
        },
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeableSnackbar(
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // A swipe in any direction dismisses the snackbar currently shown
    val dismissState = rememberDismissState(
        confirmStateChange = {
            when (it) {
                DismissValue.Default -> false
                else -> {
                    // currentSnackbarData is null when nothing is showing, so a swipe then
                    // dismisses nothing. Otherwise the caller's showSnackbar returns Dismissed.
                    snackbarHostState.currentSnackbarData?.dismiss()
                    // Accepting the change lets the state settle at a dismissed value, which
                    // starts the reset effect below.
                    true
                }
            }
        }
    )

    // Put the swipe state back once dismissed, so the next snackbar is visible again
    LaunchedEffect(dismissState.currentValue) {
        // The effect reruns on every value change, and this check skips the reset once the state
        // is back at Default.
        if (dismissState.currentValue != DismissValue.Default) {
            dismissState.reset()
        }
    }

    // The empty background leaves nothing drawn behind the snackbar while it is being swiped.
    SwipeToDismiss(
        state = dismissState,
        modifier = modifier,
        background = {},
        dismissContent = content
    )
}
