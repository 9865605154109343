/*
 * Wraps a RechargeableBatteryVoltage reading as a singular device object whose id is always the
 * rechargeable battery voltage identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
/**
 * The current voltage of a rechargeable battery.
 */
public data class RechargeableBatteryVoltageDeviceObject(public override val content: RechargeableBatteryVoltage) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.RECHARGEABLE_BATTERY_VOLTAGE
}
