/*
 * Shows an alert dialog built from the navigation argument's model and sends the pressed button
 * back to the caller under a key derived from that same model.
 */
package app

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.guide.alertDialogKey
import app.guide.toResources
import mpj.ui.compose.ComposeDialogFragment
import mpj.ui.screens.AlertDialogContent
import mpj.util.setResult

class AlertDialogFragment : ComposeDialogFragment() {
    private val args by navArgs<AlertDialogFragmentArgs>()

    @Composable
    override fun Content() {
        val model = args.model

        // Whether back or outside taps dismiss the dialog follows the model, and this is set again
        // each time the content is composed.
        isCancelable = model.cancelable

        val key = model.alertDialogKey()

        val resources = model.toResources()

        AlertDialogContent(
            resources = resources,
            onCancelClick = {
                if (key.label().isNotEmpty()) {
                    // A result is sent only when the key has a non-empty label; otherwise cancel
                    // just closes the dialog. Cancel reports false.
                    setResult(key, false)
                }
                findNavController().popBackStack()
            },
            onConfirmClick = {
                if (key.label().isNotEmpty()) {
                    // Confirm reports true under the same label check.
                    setResult(key, true)
                }
                closeDialog()
            },
            cancelable = model.cancelable,
            dialogType = model.dialogType,
            showBadge = false,
        )
    }
}
