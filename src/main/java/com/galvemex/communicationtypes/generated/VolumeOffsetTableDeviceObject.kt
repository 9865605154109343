/*
 * Wraps an array of volume objects as a device object with the volume offset table id and a
 * selector derived from the array length and start offset. Equality and hashing compare the array
 * contents and the id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

// Array device object of volume objects; the selector covers all elements starting at the given offset.
@Serializable
data class VolumeOffsetTableDeviceObject(
    override val content: Array<VolumeObject>, private val offset: Int = 0,
) : ArrayDeviceObject<VolumeObject> {
    /**
     * Built once at construction, so four elements at offset 2 give ElementSelector(4, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.VOLUME_OFFSET_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.let { this::class == it::class } != true) return false

        other as VolumeOffsetTableDeviceObject

        // Arrays need contentEquals for element-wise comparison, and offset is not compared.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    /**
     * Uses the interface's default serialization unchanged.
     */
    override fun serialize(order: ByteOrder): Array<Byte> = super.serialize(order)
    
}
