/*
 * Shows content inside BaseCard within a dialog, where visible decides whether a back press or an
 * outside tap may dismiss it.
 */
package mpj.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun baseDialog(
    visible: Boolean = true,
    onDismissRequest: () -> Unit = {},
    content: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = visible,
            dismissOnClickOutside = visible
        ),
        content = {
            BaseCard(content = content)
        }
    )
}
