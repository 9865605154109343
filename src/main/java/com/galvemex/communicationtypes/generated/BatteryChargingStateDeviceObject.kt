/*
 * Wraps a ChargingStateBox as a serializable singular device object whose id is fixed to
 * BATTERY_CHARGING_STATE, not passed in.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class BatteryChargingStateDeviceObject constructor(public override val content: ChargingStateBox) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BATTERY_CHARGING_STATE
}
