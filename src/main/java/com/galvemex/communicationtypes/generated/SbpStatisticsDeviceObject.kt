/*
 * Wraps an array of Uint8Box elements as an array device object with the SBP_STATISTICS id,
 * starting at a given offset. The selector is built from the array's length and that offset. Byte
 * serialization goes through ArrayDeviceObject's serialize.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class SbpStatisticsDeviceObject(override val content: Array<Uint8Box>, private val offset: Int = 0) : ArrayDeviceObject<Uint8Box> {
    /**
     * Built once at construction from the array length and offset. For example, 4 elements at
     * offset 2 give ElementSelector(4, 2).
     */
    override val selector = ElementSelector(content.size, offset)

    override val id = DeviceObjectId.SBP_STATISTICS

    // Explicitly declare content-equals because Kotlin doesn't do it
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SbpStatisticsDeviceObject

        // Arrays are compared element by element in order, so two separate arrays with equal
        // contents match.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    // Explicitly declare content-hashcode because Kotlin doesn't do it.
    override fun hashCode(): Int {
        // Combines the element-wise content hash with the id hash, so objects that equals treats
        // as equal get the same hash.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun serialize(order: ByteOrder): Array<Byte> = super<ArrayDeviceObject>.serialize(order)
}
