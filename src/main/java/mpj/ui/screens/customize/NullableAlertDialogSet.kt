/*
 * Returns state.copy with the alert dialog replaced by the given value, so passing null clears any
 * dialog.
 */
package mpj.ui.screens.customize

import kotlin.jvm.functions.Function2 as MapConsumer
import mpj.model.AlertDialogModel

object NullableAlertDialogSet : MapConsumer<CustomizeScreenState, AlertDialogModel?, CustomizeScreenState> {
    override fun invoke(state: CustomizeScreenState, data: AlertDialogModel?): CustomizeScreenState =
        state.copy(
            alertDialog = data
        )
}
