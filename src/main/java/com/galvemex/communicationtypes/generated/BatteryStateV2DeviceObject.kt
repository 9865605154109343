package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Provides detailed information about the battery charging state.
 */
@Serializable
public data class BatteryStateV2DeviceObject(override val content: BatteryStateV2Box) : SingularDeviceObject {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore this fixed id.
     */
    override val id: DeviceObjectId = DeviceObjectId.BATTERY_STATE_V2
}
