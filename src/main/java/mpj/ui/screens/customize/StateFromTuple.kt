/*
 * Builds a customize screen state from an eight-value tuple by passing the tuple's values to the
 * constructor by position.
 */
package mpj.ui.screens.customize

import arrow.core.Tuple8
import kotlin.jvm.functions.Function1 as ActionCallback
import mpj.model.AlertDialogModel

object StateFromTuple : ActionCallback<Tuple8<Boolean, Boolean, Boolean, Boolean, CustomizationSpec, AlertDialogModel?, Boolean, Boolean>, CustomizeScreenState> {
    /**
     * The arguments are positional, so the tuple order has to follow the constructor's parameter
     * order. The four leading Booleans can be swapped without a compile error.
     */
    override fun invoke(tuple: Tuple8<Boolean, Boolean, Boolean, Boolean, CustomizationSpec, AlertDialogModel?, Boolean, Boolean>): CustomizeScreenState =
        CustomizeScreenState(
            tuple.first,
            tuple.second,
            tuple.third,
            tuple.fourth,
            tuple.fifth,
            tuple.sixth,
            tuple.seventh,
            tuple.eighth
        )
}
