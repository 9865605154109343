/*
 * Reads the spec's right hook image URI, which may be null.
 */
package mpj.ui.screens.customize

object NullableRightHookImageUriGetter : (CustomizationSpec) -> String? {
  override fun invoke(customizationSpec: CustomizationSpec): String? =
    customizationSpec.rightHookImageUri
}
