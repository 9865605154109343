package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Pairs a single ImplantTankVoltage with its device object id for SingularDeviceObject users.
 */
@Serializable
data class ImplantTankVoltageDeviceObject(
    override val content: ImplantTankVoltage
) : SingularDeviceObject {
    // Not part of the data class identity; optional when deserializing
    override val id: DeviceObjectId = DeviceObjectId.IMPLANT_TANK_VOLTAGE
}
