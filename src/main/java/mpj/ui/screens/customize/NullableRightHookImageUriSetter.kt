/*
 * Returns a copy of the spec with rightHookImageUri set to uri; passing null clears it.
 */
package mpj.ui.screens.customize

object NullableRightHookImageUriSetter : (CustomizationSpec, String?) -> CustomizationSpec {
  override fun invoke(customizationSpec: CustomizationSpec, uri: String?): CustomizationSpec =
    customizationSpec.copy(rightHookImageUri = uri)
}
