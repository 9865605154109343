/*
 * Holds an array of DmDeviceDescriptor as a serializable device object with the DM_DEVICE_TABLE id
 * and an element selector built from the array size and a starting offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import java.util.Arrays
import kotlinx.serialization.Serializable

@Serializable
data class DmDeviceTableDeviceObject(
    override val content: Array<DmDeviceDescriptor>,
    private val offset: Int = 0,
) : ArrayDeviceObject<DmDeviceDescriptor> {
    /**
     * Fixed at construction; for example, three descriptors with offset 0 give ElementSelector(3,
     * 0).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id = DeviceObjectId.DM_DEVICE_TABLE

    // Equality is based on content and id only; offset and selector are not compared
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DmDeviceTableDeviceObject

        // Arrays.equals compares descriptors element by element, where the data class default
        // would compare array references only.
        if (!Arrays.equals(content, other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same fields that equals compares, so equal objects always share a hash code.
        var result = Arrays.hashCode(content)
        result = 31 * result + id.hashCode()
        return result
    }
}
