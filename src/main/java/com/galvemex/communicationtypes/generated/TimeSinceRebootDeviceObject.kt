/*
 * Binds a TimeInSeconds payload to the fixed TIME_SINCE_REBOOT id as a single serializable device
 * object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class TimeSinceRebootDeviceObject(override val content: TimeInSeconds) :
    SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.TIME_SINCE_REBOOT
}
