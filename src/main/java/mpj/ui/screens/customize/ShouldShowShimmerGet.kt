/*
 * Reads the shouldShowShimmer flag from the customize screen state unchanged.
 */
package mpj.ui.screens.customize

import kotlin.jvm.functions.Function1 as ActionCallback

object ShouldShowShimmerGet : ActionCallback<CustomizeScreenState, Boolean> {
    override fun invoke(state: CustomizeScreenState): Boolean =
        state.shouldShowShimmer
}
