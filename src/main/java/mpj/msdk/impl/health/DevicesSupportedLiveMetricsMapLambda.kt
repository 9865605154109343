/*
 * Turns an untyped per-device live-metrics event into a map keyed by DeviceInfo, with domain
 * LiveValue sets, and passes it to the action.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.services.common.Device
import mpj.msdk.impl.remotecontrol.toDeviceInfo

class DevicesSupportedLiveMetricsMapLambda(
    private val action: (Map<DeviceInfo, Set<LiveValue>>) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        // A null or non-map event throws at this cast.
        @Suppress("UNCHECKED_CAST")
        val original = event as Map<Device, Set<com.galvemex.mobilesdk.services.health.LiveValue>>
        // If two devices convert to equal DeviceInfo keys, mapKeys keeps the later entry's
        // metrics.
        action(original.mapKeys { (device, _) -> device.toDeviceInfo() }.mapValues { (_, metrics) -> metrics.toDomainLiveValues() })
    }
}
