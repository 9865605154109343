/*
 * Converts a discovery event into the matching DeviceEvent subtype and carries the device across
 * through toDeviceInfo.
 */
package mpj.msdk.impl.discovery

import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import device.events.DeviceEvent
import mpj.msdk.impl.remotecontrol.toDeviceInfo

/**
 * The when covers all three DiscoveryEvent subtypes, so no event is dropped or merged.
 */
internal fun DiscoveryEvent.toDeviceEvent(): DeviceEvent =
    when (this) {
        is DiscoveryEvent.DeviceButtonPressed -> DeviceEvent.DeviceButtonPressed(device.toDeviceInfo())
        is DiscoveryEvent.DeviceDisappeared -> DeviceEvent.DeviceDisappeared(device.toDeviceInfo())
        is DiscoveryEvent.DeviceDiscovered -> DeviceEvent.DeviceDiscovered(device.toDeviceInfo())
    }
