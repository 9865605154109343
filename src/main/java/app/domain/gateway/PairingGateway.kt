package app.domain.gateway

import sdk.DeviceEvent
import kotlinx.coroutines.flow.first

/** Throws an error if the result of [Pairing.forgetAllDevices] is not `DeviceEvent.Success`. */
suspend fun Pairing.forgetAllDevicesOrThrow(removeRemoteControlData: Boolean) {
    // Only the first emitted event counts. Anything else throws IllegalStateException.
    check(forgetAllDevices(removeRemoteControlData).first() is DeviceEvent.Success)
}
