package mpj.msdk.impl.health

import com.galvemex.mobilesdk.services.common.Device
import com.galvemex.mobilesdk.services.health.DeviceInfo
import mpj.msdk.impl.remotecontrol.toDeviceInfo

// Maps each device key and its supported live metrics to domain types before forwarding.
class SupportedLiveMetricsSubscriber(
    private val callback: (Map<DeviceInfo, Set<LiveValueDomain>>) -> Unit,
) : (Map<Device, Set<LiveValue>>) -> Unit {
    override fun invoke(value: Map<Device, Set<LiveValue>>) {
        // Devices that map to an equal DeviceInfo collapse into one entry, and mapKeys keeps the
        // last device's metric set.
        callback(value.mapKeys { it.key.toDeviceInfo() }.mapValues { it.value.toDomainLiveValues() })
    }
}
