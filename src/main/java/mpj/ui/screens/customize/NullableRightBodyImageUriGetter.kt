/*
 * Returns rightBodyImageUri directly, which is null when no image is set.
 */
package mpj.ui.screens.customize

object NullableRightBodyImageUriGetter : (CustomizationSpec) -> String? {
    override fun invoke(spec: CustomizationSpec): String? = spec.rightBodyImageUri
}
