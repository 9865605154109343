/*
 * Sealed device error type whose firmware mismatch case carries its description.
 */
package devices

sealed class DeviceError : Describable {
    data class IncompatibleFirmwareVersions(
        override val description: String
    ) : DeviceError()
}
