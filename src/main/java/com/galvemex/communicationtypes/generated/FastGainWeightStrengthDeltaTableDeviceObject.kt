package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

import kotlinx.serialization.Serializable

/**
 * Read/write the table of RelativeStrength values with optional element offset.
 */
@Serializable
data class FastGainWeightStrengthDeltaTableDeviceObject(
        override val content: Array<RelativeStrength>,
        private val offset: Int = 0
) : ArrayDeviceObject<RelativeStrength> {
    /**
     * Built from the element count and offset. For example, two values at offset 4 give
     * ElementSelector(2, 4).
     */
    override val selector = ElementSelector(content.size, offset)
    override val id = DeviceObjectId.FAST_GAIN_WEIGHT_STRENGTH_DELTA_TABLE

    // Compares the array contents and the id; the offset is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FastGainWeightStrengthDeltaTableDeviceObject

        // contentEquals compares elements. Plain array equality would only match the same array
        // instance.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
