/*
 * Rebuilds a CustomizationSpec from a Tuple9 by passing each slot to its matching named
 * constructor argument, which reverses CustomizationIsoGetter. Getting a tuple and then setting it
 * back gives a spec with the same nine values.
 */
package mpj.ui.screens.customize

import arrow.core.Tuple9

object CustomizationIsoSetter: (Tuple9<String, List<Long>, Long, List<Long>, Long, String?, String?, String?, String?>) -> CustomizationSpec {
    override fun invoke(customizationSpecTuple: Tuple9<String, List<Long>, Long, List<Long>, Long, String?, String?, String?, String?>): CustomizationSpec {
        // Slots are copied as given, so null URI slots stay null, and no value is checked here.
        val customizationSpec = CustomizationSpec(
            deviceName = customizationSpecTuple.first,
            hookColors = customizationSpecTuple.second,
            selectedHookColor = customizationSpecTuple.third,
            bodyColors = customizationSpecTuple.fourth,
            selectedBodyColor = customizationSpecTuple.fifth,
            leftBodyImageUri = customizationSpecTuple.sixth,
            leftHookImageUri = customizationSpecTuple.seventh,
            rightBodyImageUri = customizationSpecTuple.eighth,
            rightHookImageUri = customizationSpecTuple.ninth
        )
        return customizationSpec
    }
}
