/*
 * Reads the showConnectionLostMessage flag from the customize screen state unchanged.
 */
package mpj.ui.screens.customize

import kotlin.jvm.functions.Function1 as ActionCallback

object ShowConnectionLostMessageGet : ActionCallback<CustomizeScreenState, Boolean> {
    override fun invoke(state: CustomizeScreenState): Boolean =
        state.showConnectionLostMessage
}
