/*
 * Copies the spec with leftBodyImageUri set to value, and passing null clears it.
 */
package mpj.ui.screens.customize

object NullableLeftBodyImageUriSetter : (CustomizationSpec, String?) -> CustomizationSpec {
    override fun invoke(spec: CustomizationSpec, value: String?): CustomizationSpec {
        return spec.copy(leftBodyImageUri = value)
    }
}
