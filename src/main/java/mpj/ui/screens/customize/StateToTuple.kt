/*
 * Packs eight fields of the screen state into a tuple in a fixed order.
 */
package mpj.ui.screens.customize

import arrow.core.Tuple8
import kotlin.jvm.functions.Function1 as ActionCallback
import mpj.model.AlertDialogModel

object StateToTuple : ActionCallback<CustomizeScreenState, Tuple8<Boolean, Boolean, Boolean, Boolean, CustomizationSpec, AlertDialogModel?, Boolean, Boolean>> {
    /**
     * The order is left, right, placeholders, shimmer, spec, dialog, lost message, restored
     * message. StateFromTuple reads the same positions, so any change here needs the matching
     * change there, or flags land in the wrong fields.
     */
    override fun invoke(state: CustomizeScreenState): Tuple8<Boolean, Boolean, Boolean, Boolean, CustomizationSpec, AlertDialogModel?, Boolean, Boolean> =
        Tuple8(
            state.isLeftAvailable,
            state.isRightAvailable,
            state.shouldShowPlaceholders,
            state.shouldShowShimmer,
            state.customizationSpec,
            state.alertDialog,
            state.showConnectionLostMessage,
            state.showConnectionRestoredMessage
        )
}
