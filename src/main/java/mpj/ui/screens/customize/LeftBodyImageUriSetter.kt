/*
 * Copies the spec with leftBodyImageUri set, and this parameter type does not accept null.
 */
package mpj.ui.screens.customize

object LeftBodyImageUriSetter : (CustomizationSpec, String) -> CustomizationSpec {
    override fun invoke(spec: CustomizationSpec, value: String): CustomizationSpec {
        return spec.copy(leftBodyImageUri = value)
    }
}
