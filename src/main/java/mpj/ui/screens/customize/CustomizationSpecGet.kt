/*
 * Reads the customization spec from the customize screen state and changes nothing.
 */
package mpj.ui.screens.customize

import kotlin.jvm.functions.Function1 as ActionCallback

object CustomizationSpecGet : ActionCallback<CustomizeScreenState, CustomizationSpec> {
    override fun invoke(state: CustomizeScreenState): CustomizationSpec =
        state.customizationSpec
}
