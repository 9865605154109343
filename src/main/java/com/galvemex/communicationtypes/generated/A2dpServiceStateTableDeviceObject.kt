/*
 * Holds the A2DP service state table as an array of DynamicServiceStateDescriptor elements,
 * starting at a given offset. The selector is derived from the array's length and the offset.
 * Serialization uses the ArrayDeviceObject implementation.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

import kotlinx.serialization.Serializable

@Serializable
public data class A2dpServiceStateTableDeviceObject(
    override val content: Array<DynamicServiceStateDescriptor>,
    private val offset: Int = 0,
) : ArrayDeviceObject<DynamicServiceStateDescriptor> {

    /**
     * Computed once at construction, so three descriptors with offset 2 give count 3 and offset 2.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)

    override val id: DeviceObjectId = DeviceObjectId.A2DP_SERVICE_STATE_TABLE

    override fun serialize(order: ByteOrder): Array<Byte> = super<ArrayDeviceObject>.serialize(order)

    // Equality and hash cover the content and the id only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as A2dpServiceStateTableDeviceObject
        // contentEquals compares arrays element by element, because plain array equality only
        // matches the same instance.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int = 31 * content.contentHashCode() + id.hashCode()

    override fun toString(): String =
        "A2dpServiceStateTableDeviceObject(content=${content.contentToString()}, offset=$offset)"
}
