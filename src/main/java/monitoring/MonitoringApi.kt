package monitoring

import devices.HearingDevice
import devices.HearingDeviceService
import event.Event2
import mpj.domain.msdk.services.common.DeviceState
import mpj.observable.Observable

/**
 * The app's view of the SDK monitoring service: device states, battery levels, Roger licences and
 * wearing time. Results of the read calls arrive through the action as events.
 */
interface MonitoringApi : HearingDeviceService {

    fun getRogerLicenseInfo(action: (Event2) -> Unit)

    fun getWearingTime(action: (Event2) -> Unit)

    fun observeDeviceStates(): Observable<Map<HearingDevice, DeviceState>>

    fun getDeviceStates(): Map<HearingDevice, DeviceState>

    /** Battery levels in percent, left first; null for a side without a reading. */
    fun observeBatteryStatus(): Observable<Pair<Int?, Int?>>
}
