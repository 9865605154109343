/*
 * Pairs a BatteryId content with the fixed BATTERY_ID object id as one singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class BatteryIdDeviceObject (
    override val content: BatteryId
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BATTERY_ID
}
