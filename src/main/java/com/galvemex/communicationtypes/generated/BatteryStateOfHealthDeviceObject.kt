package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Wraps one BatteryStateOfHealth as a singular device object with a fixed BATTERY_STATE_OF_HEALTH
 * id.
 */
@Serializable
data class BatteryStateOfHealthDeviceObject(
    override val content: BatteryStateOfHealth
) : SingularDeviceObject {
    // Not part of equals/hashCode/toString/copy, but still serialized when it differs from the default
    override val id: DeviceObjectId = DeviceObjectId.BATTERY_STATE_OF_HEALTH
}
