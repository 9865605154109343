/*
 * Returns a copy of the spec with rightHookImageUri set; value is non-null, so this setter cannot
 * clear it.
 */
package mpj.ui.screens.customize

object RightHookImageUriSetter : (CustomizationSpec, String) -> CustomizationSpec {
    override fun invoke(customizationSpec: CustomizationSpec, value: String): CustomizationSpec =
        customizationSpec.copy(rightHookImageUri = value)
}
