/*
 * Binds a battery state estimate to its fixed device-object identifier so it can be handled as a
 * singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class BatteryStateEstimateDeviceObject(
    override val content: BatteryStateEstimate,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BATTERY_STATE_ESTIMATE
}
