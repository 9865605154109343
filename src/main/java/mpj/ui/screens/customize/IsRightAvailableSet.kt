/*
 * Sets the isRightAvailable flag by copying the screen state with the new value.
 */
package mpj.ui.screens.customize

import kotlin.jvm.functions.Function2 as MapConsumer

object IsRightAvailableSet : MapConsumer<CustomizeScreenState, Boolean, CustomizeScreenState> {
    fun setRightAvailable(state: CustomizeScreenState, value: Boolean): CustomizeScreenState =
        state.copy(isRightAvailable = value)

    /**
     * Forwards to setRightAvailable, so calling the object and calling the named method give equal
     * results.
     */
    override fun invoke(state: CustomizeScreenState, value: Boolean): CustomizeScreenState =
        setRightAvailable(state, value)
}
