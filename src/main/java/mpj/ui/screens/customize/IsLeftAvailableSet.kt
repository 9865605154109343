/*
 * Sets the isLeftAvailable flag by copying the screen state with the new value.
 */
package mpj.ui.screens.customize

import kotlin.jvm.functions.Function2 as MapConsumer

object IsLeftAvailableSet : MapConsumer<CustomizeScreenState, Boolean, CustomizeScreenState> {
    fun setLeftAvailable(state: CustomizeScreenState, value: Boolean): CustomizeScreenState =
        state.copy(isLeftAvailable = value)

    /**
     * Forwards to setLeftAvailable, so calling the object and calling the named method give equal
     * results.
     */
    override fun invoke(state: CustomizeScreenState, value: Boolean): CustomizeScreenState =
        setLeftAvailable(state, value)
}
