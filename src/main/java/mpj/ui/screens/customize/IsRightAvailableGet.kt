/*
 * Reads the isRightAvailable flag from the customize screen state as it stands.
 */
package mpj.ui.screens.customize

import kotlin.jvm.functions.Function1 as ActionCallback

object IsRightAvailableGet : ActionCallback<CustomizeScreenState, Boolean> {
    override fun invoke(state: CustomizeScreenState): Boolean =
        state.isRightAvailable
}
