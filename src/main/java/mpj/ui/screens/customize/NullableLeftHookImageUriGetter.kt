/*
 * Returns leftHookImageUri directly, which is null when no image is set.
 */
package mpj.ui.screens.customize

object NullableLeftHookImageUriGetter : (CustomizationSpec) -> String? {
    override fun invoke(spec: CustomizationSpec): String? = spec.leftHookImageUri
}
