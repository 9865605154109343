/*
 * Extends HearingDeviceService with queries for paired devices, either one-shot or as a Flow, and
 * with device removal reported through a Flow of events.
 */
package app.pairing2

import devices.HearingDevice
import devices.HearingDeviceService
import event.Event2 as Event
import kotlinx.coroutines.flow.Flow

interface PairingRepository : HearingDeviceService {

    @Deprecated(message = "TODO")
    fun getPairedDevices(): List<HearingDevice>

    fun observePairedDevices(): Flow<List<HearingDevice>>

    fun removeDevice(removeRemoteControlData: Boolean): Flow<Event>
}
