/*
 * Turns an untyped per-device metrics event into a map keyed by DeviceInfo, with domain Record
 * sets, and passes it to the action.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.services.common.Device
import mpj.msdk.impl.remotecontrol.toDeviceInfo

class DevicesSupportedMetricsMapLambda(
    private val action: (Map<DeviceInfo, Set<Record<Any>>>) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        // A null or non-map event throws at this cast.
        @Suppress("UNCHECKED_CAST")
        val original = event as Map<Device, Set<com.galvemex.mobilesdk.services.health.Record<Any>>>
        // Devices that convert to equal DeviceInfo keys collapse into one entry, and the later one
        // wins.
        action(original.mapKeys { (device, _) -> device.toDeviceInfo() }.mapValues { (_, metrics) -> metrics.toDomainRecords() })
    }
}
