/*
 * Returns the spec's deviceName, exposed as a plain function object.
 */
package mpj.ui.screens.customize

object DeviceNameGetter : (CustomizationSpec) -> String {
    override fun invoke(spec: CustomizationSpec): String = spec.deviceName
}
