/*
 * Sets the shouldShowPlaceholders flag by copying the screen state with the new value.
 */
package mpj.ui.screens.customize

import kotlin.jvm.functions.Function2 as MapConsumer

object ShouldShowPlaceholdersSet : MapConsumer<CustomizeScreenState, Boolean, CustomizeScreenState> {
    fun setShouldShowPlaceholders(state: CustomizeScreenState, value: Boolean): CustomizeScreenState =
        state.copy(shouldShowPlaceholders = value)

    /**
     * Forwards to setShouldShowPlaceholders, so both entry points give the same copy.
     */
    override fun invoke(state: CustomizeScreenState, value: Boolean): CustomizeScreenState =
        setShouldShowPlaceholders(state, value)
}
