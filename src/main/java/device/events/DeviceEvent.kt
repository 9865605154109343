package device.events

import devices.HearingDevice

/**
 * Device events.
 *
 */
sealed interface DeviceEvent {
    /**
     * The [device] that has been discovered.
     *
     * @property device The discovered [HearingDevice].
     */
    data class DeviceDiscovered(override val device: HearingDevice) : DeviceEvent

    /**
     * The [device] that has disappeared after being discovered.
     *
     * @property device The disappeared [HearingDevice].
     */
    data class DeviceDisappeared(override val device: HearingDevice) : DeviceEvent

    /**
     * The [device] on which a button has been pressed
     *
     * @property device The [HearingDevice] for which the button has been pressed.
     */
    data class DeviceButtonPressed(override val device: HearingDevice) : DeviceEvent

    /**
     * The [HearingDevice] for which this event occurred.
     */
    val device: HearingDevice
}
