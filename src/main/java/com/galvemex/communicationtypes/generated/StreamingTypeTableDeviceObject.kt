/*
 * Wraps an array of StreamingTypeBox entries as a serializable device object tagged with the
 * streaming type table id, and builds its element selector from the array size and an offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class StreamingTypeTableDeviceObject(
    public override val content: Array<StreamingTypeBox>,
    private val offset: Int = 0
) : ArrayDeviceObject<StreamingTypeBox> {
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.STREAMING_TYPE_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StreamingTypeTableDeviceObject

        // Arrays compare by reference, so contentEquals checks elements; offset and selector play
        // no part in equality or hashing.
        if (!content.contentEquals(other.content)) return false
        if (id !== other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
