/*
 * Wraps an array of XDomEqAction values as a device object tagged SET_X_DOM_EQ_ACTION. An element
 * selector is built from the array size and the given offset, and serialization uses the
 * ArrayDeviceObject default.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class SetXDomEqActionDeviceObject(
   override val content: Array<XDomEqAction>,

   private val offset: Int = 0

) : ArrayDeviceObject<XDomEqAction> {
    /**
     * Fixed at construction: three actions with offset 2 give count 3 and offset 2.
     */
    override val selector = ElementSelector(count = content.size, offset = offset)

    override val id = DeviceObjectId.SET_X_DOM_EQ_ACTION

    // Equality covers the array contents and the id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as SetXDomEqActionDeviceObject
        // contentEquals compares element by element, since plain array equality checks identity.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Offset stays out of the hash as it does in equals, so objects that differ only in offset
        // hash alike.
        val result = content.contentHashCode() * 31
        return id.hashCode() + result
    }

    override fun serialize(order: ByteOrder): Array<Byte> {
        return super<ArrayDeviceObject>.serialize(order)
    }
}
