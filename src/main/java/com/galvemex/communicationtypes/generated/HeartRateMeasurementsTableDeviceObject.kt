/*
 * Wraps an array of heart-rate measurement table entries as an array device object with a fixed id
 * and an element selector built from the entry count and a start offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class HeartRateMeasurementsTableDeviceObject internal constructor(
    override val content: Array<HeartRateMeasurementsTable>,
    private val offset: Int = 0,
) :
    ArrayDeviceObject<HeartRateMeasurementsTable> {

    /**
     * Computed once at construction, so for example 5 entries with offset 2 give
     * ElementSelector(5, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.HEART_RATE_MEASUREMENTS_TABLE

    /**
     * Data classes compare Array properties by reference, so equality instead needs element-wise
     * equal arrays and matching ids; offset is not compared.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HeartRateMeasurementsTableDeviceObject

        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
