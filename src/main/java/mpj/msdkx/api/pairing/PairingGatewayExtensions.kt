/*
 * Awaits the first event of device removal and throws IllegalStateException unless it is a
 * success.
 */
package mpj.msdkx.api.pairing

import app.pairing2.PairingRepository
import event.AsyncResultEvent
import kotlinx.coroutines.flow.first

suspend fun PairingRepository.forgetAllDevicesOrThrow(removeRemoteControlData: Boolean) {
    removeDevice(removeRemoteControlData).first().let {
        check(it is AsyncResultEvent.Success)
    }
}
