/*
 * Wraps a VolumeRange as the content of a singular device object whose id is always
 * T_NOISER_VOLUME_RANGE.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Specifies the adjustment range of the tinnitus noiser.
 */
@Serializable
data class TNoiserVolumeRangeDeviceObject(
    public override val content: VolumeRange,
) : SingularDeviceObject {
    /**
     * The id sits in the body, not the constructor, so callers cannot supply a different one.
     */
    public override val id: DeviceObjectId = DeviceObjectId.T_NOISER_VOLUME_RANGE
}
