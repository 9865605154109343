/*
 * Turns an untyped map of device sync dates into epoch-millisecond values keyed by DeviceInfo and
 * passes it to the action.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.services.common.Device
import java.util.Date
import mpj.msdk.impl.remotecontrol.toDeviceInfo

class LastSyncDatesMapLambda(
    private val action: (Map<DeviceInfo, Long?>) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        @Suppress("UNCHECKED_CAST")
        val original = event as Map<Device, Date?>
        // Example: Date(1000) becomes 1000L, while a device with a null date stays in the map with
        // null.
        action(original.mapKeys { (device, _) -> device.toDeviceInfo() }.mapValues { (_, date) -> date?.time })
    }
}
