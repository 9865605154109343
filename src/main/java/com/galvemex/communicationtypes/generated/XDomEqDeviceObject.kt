package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class XDomEqDeviceObject(

    /**
     * Element array.
     */
    override val content: Array<XDomEqObject>,

    /**
     * Offset of the selected element array range within to the fixed size array.
     */
    private val offset: Int = 0
) : ArrayDeviceObject<XDomEqObject> {

    /**
     * Selector for a range of array elements.
     */
    override val selector: ElementSelector = ElementSelector(
        count = content.size,
        offset = offset,
    )

    /**
     * ID of the device object.
     */
    override val id: DeviceObjectId = DeviceObjectId.X_DOM_EQ

    // Arrays are compared by content; offset and selector are not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as XDomEqDeviceObject
        // Arrays compare by reference with ==, so contentEquals is needed for two objects holding
        // equal elements to be equal.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Hash uses the same fields as equals, so equal objects always get equal hash codes.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
