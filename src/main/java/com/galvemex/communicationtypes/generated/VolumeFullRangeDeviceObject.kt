/*
 * Wraps a VolumeRange as a singular device object tagged with the fixed VOLUME_FULL_RANGE id.
 * Equality, hashing and text form look only at the content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * VolumeFullRange DeviceObject containing the device volume range.
 *
 * @property content See [VolumeRange]
 * @property id [DeviceObjectId.VOLUME_FULL_RANGE]
 */
@Serializable
public data class VolumeFullRangeDeviceObject(
    public override val content: VolumeRange,
) : SingularDeviceObject {
    /**
     * Declared in the body with a constant value, so it takes no part in construction and cannot
     * differ between instances.
     */
    public override val id: DeviceObjectId = DeviceObjectId.VOLUME_FULL_RANGE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VolumeFullRangeDeviceObject) return false
        if (content != other.content) return false
        return true
    }

    /**
     * Returns the content's hash unchanged, matching equals, which compares content only.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        return result
    }

    /**
     * Omits id because it is the same for every instance.
     */
    override fun toString(): String {
  	return "VolumeFullRangeDeviceObject(content=$content)"
    }
}
