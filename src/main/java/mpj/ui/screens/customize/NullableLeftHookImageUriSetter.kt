/*
 * Copies the spec with leftHookImageUri replaced, and passing null clears the image.
 */
package mpj.ui.screens.customize

object NullableLeftHookImageUriSetter : (CustomizationSpec, String?) -> CustomizationSpec {
    override fun invoke(spec: CustomizationSpec, value: String?): CustomizationSpec =
        spec.copy(leftHookImageUri = value)
}
