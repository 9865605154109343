/*
 * Listens for maps of devices to their supported live values and forwards them with DeviceInfo
 * keys and domain live value sets.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.services.common.Device
import com.galvemex.mobilesdk.services.health.DeviceInfo
import mpj.msdk.impl.remotecontrol.toDeviceInfo

class LatestVersionSupportedLiveMetricsSubscriber(
    private val callback: (Map<DeviceInfo, Set<LiveValueDomain>>) -> Unit,
) : (Map<Device, Set<LiveValue>>) -> Unit {
    override fun invoke(value: Map<Device, Set<LiveValue>>) {
        // New maps are built on each call; if two devices convert to equal DeviceInfo keys,
        // mapKeys keeps the later entry's value.
        callback(
            value
                .mapKeys { it.key.toDeviceInfo() }
                .mapValues { it.value.toDomainLiveValues() },
        )
    }
}
