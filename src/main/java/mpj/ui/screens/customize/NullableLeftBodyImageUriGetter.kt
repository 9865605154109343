/*
 * Returns leftBodyImageUri as is, so a missing image reads null.
 */
package mpj.ui.screens.customize

object NullableLeftBodyImageUriGetter : (CustomizationSpec) -> String? {
    override fun invoke(spec: CustomizationSpec): String? {
        return spec.leftBodyImageUri
    }
}
