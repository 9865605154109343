/*
 * Returns a copy of the spec with rightBodyImageUri set to uri; passing null clears it.
 */
package mpj.ui.screens.customize

object NullableRightBodyImageUriSetter : (CustomizationSpec, String?) -> CustomizationSpec {
  override fun invoke(customizationSpec: CustomizationSpec, uri: String?): CustomizationSpec =
    customizationSpec.copy(rightBodyImageUri = uri)
}
