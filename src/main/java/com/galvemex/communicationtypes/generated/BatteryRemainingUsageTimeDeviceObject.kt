/*
 * Wraps a BatteryRemainingUsageTime as a serializable singular device object tagged with a fixed
 * battery-remaining-usage-time identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class BatteryRemainingUsageTimeDeviceObject(override val content: BatteryRemainingUsageTime): SingularDeviceObject {

    /**
     * Declared in the body rather than the constructor, so every instance carries this same id.
     */
    override val id: DeviceObjectId = DeviceObjectId.BATTERY_REMAINING_USAGE_TIME

}
