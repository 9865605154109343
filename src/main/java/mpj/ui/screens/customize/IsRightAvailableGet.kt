package mpj.ui.screens.customize

import functions.ActionCallback

/**
 * Reads isRightAvailable without changing the state. IsRightAvailableSet writes this field.
 */
object IsRightAvailableGet : ActionCallback<CustomizeScreenState, Boolean> {
    override fun invoke(state: CustomizeScreenState): Boolean =
        state.isRightAvailable
}
