/*
 * Looks up the alert dialog in the customize screen state and returns it as Right when set; when
 * it is unset, the whole state comes back as Left.
 */
package mpj.ui.screens.customize

import arrow.core.Either
import kotlin.jvm.functions.Function1 as ActionCallback
import mpj.model.AlertDialogModel

object AlertDialogGetOrModify : ActionCallback<CustomizeScreenState, Either<CustomizeScreenState, AlertDialogModel>> {
    override fun invoke(state: CustomizeScreenState): Either<CustomizeScreenState, AlertDialogModel> =
        when (val data = state.alertDialog) {
            // A null dialog gives Left holding the same state object, so the caller still has the
            // state to work with.
            null ->
                Either.Left(state)

            else ->
                Either.Right(data)
        }
}
