package mpj.ui.screens.customize

import functions.ActionCallback

/**
 * Reads shouldShowShimmer without changing any field of the state.
 */
object ShouldShowShimmerGet : ActionCallback<CustomizeScreenState, Boolean> {
    override fun invoke(state: CustomizeScreenState): Boolean =
        state.shouldShowShimmer
}
