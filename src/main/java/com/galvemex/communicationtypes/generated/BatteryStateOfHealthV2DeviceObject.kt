package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

/**
 * Domain specific structured device object for [BatteryStateOfHealthV2]
 */
@Serializable
data class BatteryStateOfHealthV2DeviceObject(
    /**
     * BatteryStateOfHealthV2.
     */
    override val content: BatteryStateOfHealthV2,
) : SingularDeviceObject {
    /**
     * Device object id
     */
    override val id: DeviceObjectId = DeviceObjectId.BATTERY_STATE_OF_HEALTH_V2
}
