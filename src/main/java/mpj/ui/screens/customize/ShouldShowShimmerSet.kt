/*
 * Sets the shouldShowShimmer flag by copying the screen state with the new value.
 */
package mpj.ui.screens.customize

import kotlin.jvm.functions.Function2 as MapConsumer

object ShouldShowShimmerSet : MapConsumer<CustomizeScreenState, Boolean, CustomizeScreenState> {
    fun setShouldShowShimmer(state: CustomizeScreenState, value: Boolean): CustomizeScreenState =
        state.copy(shouldShowShimmer = value)

    /**
     * Forwards to setShouldShowShimmer, so both entry points give the same copy.
     */
    override fun invoke(state: CustomizeScreenState, value: Boolean): CustomizeScreenState =
        setShouldShowShimmer(state, value)
}
