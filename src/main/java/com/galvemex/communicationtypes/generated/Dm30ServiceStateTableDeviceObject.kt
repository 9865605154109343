/*
 * Wraps an array of DynamicServiceStateDescriptor elements as the device object with id
 * DM30_SERVICE_STATE_TABLE. Its ElementSelector is built from the array length and a start offset.
 * Byte output comes from the ArrayDeviceObject default, and equality compares array contents
 * rather than array references.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class Dm30ServiceStateTableDeviceObject(
    public override val content: Array<DynamicServiceStateDescriptor>,
    private val offset: Int = 0
) : ArrayDeviceObject<DynamicServiceStateDescriptor> {
    /**
     * Computed once at construction, so 4 elements with offset 2 give ElementSelector(4, 2).
     */
    public override val selector: ElementSelector = ElementSelector(content.size, offset)

    public override val id: DeviceObjectId = DeviceObjectId.DM30_SERVICE_STATE_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other == null) || (this::class != other::class)) return false

        other as Dm30ServiceStateTableDeviceObject

        // contentEquals compares element by element; offset is never compared, so tables that
        // differ only in offset are equal.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Mirrors equals by hashing content and id but not offset, so equal objects hash alike.
        var result = content.contentHashCode()
        return 31 * result + id.hashCode()
    }

    override fun serialize(order: ByteOrder): Array<Byte> {
        return super.serialize(order)
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("Dm30ServiceStateTableDeviceObject(")
        stringBuilder.append("content=")
        stringBuilder.append(content.contentToString())
        stringBuilder.append(", ")
        stringBuilder.append("offset=")
        stringBuilder.append(offset)
        stringBuilder.append(")")

        return stringBuilder.toString()
    }

}
