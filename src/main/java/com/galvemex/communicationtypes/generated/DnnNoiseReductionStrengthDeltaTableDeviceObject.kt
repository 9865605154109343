/*
 * Wraps an array of RelativeStrength values as the device object with id
 * DNN_NOISE_REDUCTION_STRENGTH_DELTA_TABLE, exposing a selector built from the array length and
 * offset; equality and hashing compare array contents rather than array references.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

import kotlinx.serialization.Serializable

@Serializable
public data class DnnNoiseReductionStrengthDeltaTableDeviceObject(
    override val content: Array<RelativeStrength>,
    private val offset: Int = 0
) : ArrayDeviceObject<RelativeStrength> {

    /**
     * Computed once at construction from the array passed in, so 4 elements at offset 2 give count
     * 4 and offset 2.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)

    override val id: DeviceObjectId = DeviceObjectId.DNN_NOISE_REDUCTION_STRENGTH_DELTA_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DnnNoiseReductionStrengthDeltaTableDeviceObject
        // Offset is not compared here, so tables with equal contents and different offsets are
        // equal, and hashCode below likewise leaves it out.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int = content.contentHashCode() * 31 + id.hashCode()

    override fun toString() = "DnnNoiseReductionStrengthDeltaTableDeviceObject(content=${content.contentToString()}${ ", offset=$offset" })"
}
