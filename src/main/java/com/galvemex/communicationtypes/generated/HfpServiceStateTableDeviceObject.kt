/*
 * Holds an array of DynamicServiceStateDescriptor as the device object with id
 * HFP_SERVICE_STATE_TABLE. An element selector is built from the array size and offset, and byte
 * serialization is left to ArrayDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class HfpServiceStateTableDeviceObject (
    override val content: Array<DynamicServiceStateDescriptor>,
    private val offset: Int = 0) : ArrayDeviceObject<DynamicServiceStateDescriptor> {

    /**
     * Fixed at construction, so 5 elements with offset 2 give ElementSelector(5, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId =
        DeviceObjectId.HFP_SERVICE_STATE_TABLE

    // Equality covers only the content and the object id, not the offset or selector
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HfpServiceStateTableDeviceObject

        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode hashes the elements rather than the array reference, which matches
        // contentEquals in equals.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return super.serialize(byteOrder)
    }
}
