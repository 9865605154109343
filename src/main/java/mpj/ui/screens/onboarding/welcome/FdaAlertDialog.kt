/*
 * Shows a modal Full Disk Access notice with a confirm button and a cancel button, then calls
 * runEffect with a fixed key. Confirm hands the caller a navigate function bound to navController,
 * so the caller chooses the route. Cancel only calls onCancelButton. The caller must stop
 * composing this function to close the dialog.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import mpj.ui.R
import mpj.ui.compose.ButtonSmallPrimaryDark
import mpj.ui.compose.ButtonSmallSecondaryLight
import mpj.ui.screens.runEffect

@Composable
fun FdaAlertDialog(
    onCancelButton: () -> Unit,
    onConfirmButton: (navigate: (String) -> Unit) -> Unit,
    navController: NavController
) {
    // With both flags off, back presses and taps outside the dialog do not close it.
    val properties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )

    // The empty onDismissRequest ignores any remaining dismiss requests, so only the two button
    // callbacks can lead to closing.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            ButtonSmallPrimaryDark(
                text = stringResource(R.string.fda_dialog_confirm_button),
                onClick = {
                    onConfirmButton { route -> navController.navigate(route) }
                }
            )
        },
        dismissButton = {
            ButtonSmallSecondaryLight(
                text = stringResource(R.string.fda_dialog_cancel_button),
                onClick = {
                    onCancelButton()
                }
            )
        },
        title = { Text("Full Disk Access Notice") },
        text = {
            Text(
                text = """
                        In order to check mailbox content and search mailboxes, this app requires Full Disk
                        Access. Please press the "Set up FDA" button to proceed with setting up.

                        You may be asked to reset permissions. Please allow the application to do so when asked.
                        """.trimIndent(),
                lineHeight = 20.sp
            )
        },
        properties = properties
    )

    // This runs each time the function composes, after the dialog is declared; what the key drives
    // is decided inside runEffect.
    runEffect("fda_notice")
}
