/*
 * Returns a copy of the spec with rightBodyImageUri set; value is non-null, so this setter cannot
 * clear it.
 */
package mpj.ui.screens.customize

object RightBodyImageUriSetter : (CustomizationSpec, String) -> CustomizationSpec {
    override fun invoke(customizationSpec: CustomizationSpec, value: String): CustomizationSpec =
        customizationSpec.copy(rightBodyImageUri = value)
}
