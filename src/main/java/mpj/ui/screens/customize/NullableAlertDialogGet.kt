/*
 * Reads the alert dialog as a plain nullable value, where null means no dialog is set.
 */
package mpj.ui.screens.customize

import kotlin.jvm.functions.Function1 as ActionCallback
import mpj.model.AlertDialogModel

object NullableAlertDialogGet : ActionCallback<CustomizeScreenState, AlertDialogModel?> {
    override fun invoke(state: CustomizeScreenState): AlertDialogModel? =
        state.alertDialog
}
