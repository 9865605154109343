package configuration

import devices.HearingDevice
import devices.HearingDeviceService
import event.Event2
import mpj.msdk.api.common.DeviceFeatureState
import mpj.msdk.api.configuraton.ConfigurationState
import mpj.observable.Observable

/**
 * The app's view of the SDK configuration service: auto-on, HFP wide band, rendezvous id and boot
 * time stamp. Results of the calls arrive through the action as events.
 */
interface ConfigurationApi : HearingDeviceService {

    fun enableAutoOn(action: (Event2) -> Unit)

    fun disableAutoOn(action: (Event2) -> Unit)

    fun enableHfpWideBand(action: (Event2) -> Unit)

    fun disableHfpWideBand(action: (Event2) -> Unit)

    fun observeAutoOnStates(): Observable<Map<HearingDevice, ConfigurationState>>

    fun observeHfpWideBandStates(): Observable<Map<HearingDevice, ConfigurationState>>

    fun observeAutoOnFeatureStates(): Observable<Map<HearingDevice, DeviceFeatureState>>

    fun observeHfpWideBandFeatureStates(): Observable<Map<HearingDevice, DeviceFeatureState>>

    fun readRendezvousId(action: (Event2) -> Unit)

    fun writeBootTimeStamp(action: (Event2) -> Unit)
}
