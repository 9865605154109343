/*
 * Returns state.copy with only the alert dialog replaced by the given model, which here cannot be
 * null.
 */
package mpj.ui.screens.customize

import kotlin.jvm.functions.Function2 as MapConsumer
import mpj.model.AlertDialogModel

object AlertDialogSet : MapConsumer<CustomizeScreenState, AlertDialogModel, CustomizeScreenState> {
    override fun invoke(state: CustomizeScreenState, data: AlertDialogModel): CustomizeScreenState =
        state.copy(alertDialog = data)
}
