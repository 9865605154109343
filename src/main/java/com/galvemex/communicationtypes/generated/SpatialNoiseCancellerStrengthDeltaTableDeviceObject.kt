/*
 * Carries RelativeStrength values as an array device object tagged
 * SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_TABLE, and derives its ElementSelector from the array
 * length and the start offset. Equality, hashing and text are overridden so that arrays count as
 * equal by their elements, which the generated data class methods would not do.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class SpatialNoiseCancellerStrengthDeltaTableDeviceObject(
    override val content: Array<RelativeStrength>,
    private val offset: Int = 0,
) : ArrayDeviceObject<RelativeStrength> {

    /**
     * Set when the object is built: three values at offset 7 give count 3 and offset 7.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)

    override val id: DeviceObjectId = DeviceObjectId.SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_TABLE

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = super.serialize(byteOrder)

    // Arrays are compared element by element; the offset is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SpatialNoiseCancellerStrengthDeltaTableDeviceObject
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int = 31 * content.contentHashCode() + id.hashCode()

    override fun toString(): String =
        "SpatialNoiseCancellerStrengthDeltaTableDeviceObject(content=${content.contentToString()}, offset=$offset)"
}
