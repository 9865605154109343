/*
 * Wraps one VolumeRange as a serializable device object tagged with a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
/**
 * Electric volume range
 */
data class ElectricVolumeRangeDeviceObject(
    override val content: VolumeRange
) : SingularDeviceObject {
    
    /**
     * Declared in the class body rather than the constructor, so data-class equals and copy ignore
     * it.
     */
    override val id: DeviceObjectId = DeviceObjectId.ELECTRIC_VOLUME_RANGE
    
}
