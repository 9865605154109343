/*
 * Wraps a VolumeRange as a serializable singular device object tagged with one fixed identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class VolumeRangeDeviceObject(
    override val content: VolumeRange,
) : SingularDeviceObject {
    /**
     * The id is fixed for the class, not taken from the constructor.
     */
    override val id: DeviceObjectId = DeviceObjectId.VOLUME_RANGE
}
