/*
 * Flattens a CustomizationSpec into an arrow Tuple9 in a fixed slot order: device name, hook
 * colors, selected hook color, body colors, selected body color, then the left body, left hook,
 * right body and right hook image URIs. CustomizationIsoSetter reads the same slots back into a
 * spec.
 */
package mpj.ui.screens.customize

import arrow.core.Tuple9

object CustomizationIsoGetter: (CustomizationSpec) -> Tuple9<String, List<Long>, Long, List<Long>, Long, String?, String?, String?, String?> {

    override fun invoke(customizationSpec: CustomizationSpec): Tuple9<String, List<Long>, Long, List<Long>, Long, String?, String?, String?, String?>{
        // Slot order must match CustomizationIsoSetter exactly, because swapping two same-typed
        // slots, such as two URIs, still compiles but mixes fields.
        val customizationSpecTuple = Tuple9<String, List<Long>, Long, List<Long>, Long, String?, String?, String?, String?>(
            first = customizationSpec.deviceName,
            second = customizationSpec.hookColors,
            third = customizationSpec.selectedHookColor,
            fourth = customizationSpec.bodyColors,
            fifth = customizationSpec.selectedBodyColor,
            sixth = customizationSpec.leftBodyImageUri,
            seventh = customizationSpec.leftHookImageUri,
            eighth = customizationSpec.rightBodyImageUri,
            ninth = customizationSpec.rightHookImageUri,
        )
        return customizationSpecTuple
    }
}
