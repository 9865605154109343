/*
 * Returns state.copy with only the customization spec swapped for the given one; all other fields
 * keep their values.
 */
package mpj.ui.screens.customize

import kotlin.jvm.functions.Function2 as MapConsumer

object CustomizationSpecSet : MapConsumer<CustomizeScreenState, CustomizationSpec, CustomizeScreenState> {
    override fun invoke(state: CustomizeScreenState, data: CustomizationSpec): CustomizeScreenState =
        state.copy(customizationSpec = data)
}
