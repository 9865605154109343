/*
 * Wraps an array of XDomEqRange values as a serializable array device object tagged
 * X_DOM_EQ_RANGE, whose selector covers content.size elements starting at offset. Equality and
 * hashing use the array's elements and the id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class XDomEqRangeDeviceObject(
    override val content: Array<XDomEqRange>,
    private val offset: Int = 0
) : ArrayDeviceObject<XDomEqRange> {
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.X_DOM_EQ_RANGE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || XDomEqRangeDeviceObject::class.java != other.javaClass) return false
        // Offset and selector are not compared, so two objects with equal elements but different
        // offsets are equal.
        return content.contentEquals((other as XDomEqRangeDeviceObject).content) && id == other.id
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

}
