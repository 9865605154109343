package mpj.ui.screens.customize

import functions.MapConsumer

object IsRightAvailableSet : MapConsumer<CustomizeScreenState, Boolean, CustomizeScreenState> {
    fun setRightAvailable(state: CustomizeScreenState, value: Boolean): CustomizeScreenState =
        state.copy(isRightAvailable = value)

    /**
     * invoke only delegates, so calling it or setRightAvailable always gives equal states.
     */
    override fun invoke(state: CustomizeScreenState, value: Boolean): CustomizeScreenState =
        setRightAvailable(state, value)
}
