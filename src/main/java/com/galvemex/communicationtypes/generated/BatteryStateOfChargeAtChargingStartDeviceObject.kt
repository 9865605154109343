package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * The battery state of charge at the charging start moment.
 * @property id DeviceObject identifier.
 */
@Serializable
public data class BatteryStateOfChargeAtChargingStartDeviceObject(
    public override val content: BatteryStateOfCharge
) : SingularDeviceObject {
    /**
     * Fixed for every instance. It is declared in the body, so equals, hashCode and copy ignore
     * it.
     */
    public override val id: DeviceObjectId = DeviceObjectId.BATTERY_STATE_OF_CHARGE_AT_CHARGING_START
}
