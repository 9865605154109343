/*
 * Produces a copy of the spec whose deviceName is the given value.
 */
package mpj.ui.screens.customize

object DeviceNameSetter : (CustomizationSpec, String) -> CustomizationSpec {
    override fun invoke(spec: CustomizationSpec, value: String): CustomizationSpec {
        return spec.copy(deviceName = value)
    }
}
