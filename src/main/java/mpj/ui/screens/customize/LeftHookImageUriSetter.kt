/*
 * Copies the spec with leftHookImageUri set, and this parameter type does not accept null.
 */
package mpj.ui.screens.customize

object LeftHookImageUriSetter : (CustomizationSpec, String) -> CustomizationSpec {
    override fun invoke(spec: CustomizationSpec, value: String): CustomizationSpec {
        return spec.copy(leftHookImageUri = value)
    }
}
