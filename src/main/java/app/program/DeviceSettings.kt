/*
 * Declares a hearing device service whose settings are read as flows and changed through calls
 * that return a flow of Event2.
 */
package app.program

import devices.HearingDeviceService
import event.Event2
import kotlinx.coroutines.flow.Flow

interface DeviceSettings: HearingDeviceService {
    val volume: Flow<Double>

    val balance: Flow<Double>
    val isEnabled: Flow<Boolean>
    val isMuted: Flow<Boolean>

    fun setBrightness(value: Double): Flow<Event2>
    fun setBalance(value: Double): Flow<Event2>

    val sharpness: Flow<Int>
    val contrast: Flow<Int>
}
