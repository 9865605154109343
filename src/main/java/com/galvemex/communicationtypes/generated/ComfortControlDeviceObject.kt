/*
 * Wraps a single AbsoluteStrength value as the device object whose id is fixed to COMFORT_CONTROL,
 * with equality, hashing and printing based only on that content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class ComfortControlDeviceObject(
    override val content: AbsoluteStrength
) : SingularDeviceObject {
    /**
     * The id is not a constructor parameter, so every instance reports the same id and it plays no
     * part in equals.
     */
    override val id: DeviceObjectId = DeviceObjectId.COMFORT_CONTROL

    override fun toString(): String {
        return "ComfortControlDeviceObject(content=$content)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComfortControlDeviceObject) return false
        if (this.content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        return this.content.hashCode()
    }
}
