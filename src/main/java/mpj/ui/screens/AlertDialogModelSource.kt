/*
 * Supplies AlertDialogModel entries to Compose previews through PreviewParameterProvider, which is
 * imported here under the alias SequenceProvider. If the enum has fewer than four entries, take(4)
 * yields all of them.
 */
package mpj.ui.screens

import mpj.model.AlertDialogModel
import androidx.compose.ui.tooling.preview.PreviewParameterProvider as SequenceProvider

class AlertDialogModelSource : SequenceProvider<AlertDialogModel> {
    // The first four alert dialog models.
    override val values: Sequence<AlertDialogModel> = AlertDialogModel.entries.asSequence().take(4)
}
