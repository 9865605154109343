package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Contains the current state of the battery
 * 
 * @property content Content of device object with [BatteryStateBox] size
 */
@Serializable
data class BatteryStateDeviceObject(
    override val content: BatteryStateBox,
) : SingularDeviceObject {
    /**
     * Fixed for this type rather than passed in, so it is left out of equals and copy.
     */
    override val id: DeviceObjectId = DeviceObjectId.BATTERY_STATE
}
