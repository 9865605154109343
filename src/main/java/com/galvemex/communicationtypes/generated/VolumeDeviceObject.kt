/*
 * Wraps a VolumeObject as a singular device object tagged with the fixed VOLUME id. Equality,
 * hashing and text form depend on the content alone.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Volume DeviceObject containing the current volume step.
 *
 * @property content See [VolumeObject]
 * @property id [DeviceObjectId.VOLUME]
 */
@Serializable
public data class VolumeDeviceObject(
    public override val content: VolumeObject,
) : SingularDeviceObject {
    /**
     * Set in the body rather than the constructor, so every instance carries the same id and two
     * instances can differ only in content.
     */
    public override val id: DeviceObjectId = DeviceObjectId.VOLUME

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VolumeDeviceObject) return false
        if (content != other.content) return false
        return true
    }

    /**
     * Same as the content's hash, which keeps it consistent with equals comparing content only.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        return result
    }

    override fun toString(): String {
  	return "VolumeDeviceObject(content=$content)"
    }
}
