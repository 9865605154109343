/*
 * Holds a serializable table of AbsoluteStrength values as an array device object with a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class DirectionalityControlStrengthTableDeviceObject(
    override val content: Array<AbsoluteStrength>,
    private val offset: Int = 0,
) : ArrayDeviceObject<AbsoluteStrength> {
    /**
     * Built from the array length and the offset, which defaults to 0.
     */
    override val selector = ElementSelector(content.size, offset)
    override val id = DeviceObjectId.DIRECTIONALITY_CONTROL_STRENGTH_TABLE
    /**
     * Overridden because data-class equality would compare the array by reference; offset takes no
     * part in the comparison.
     */
    override fun equals(other: Any?) = if (this === other) {
        true
    } else if ((other?.javaClass != this::class.java)) {
        false
    } else {
        other as DirectionalityControlStrengthTableDeviceObject
        content.contentEquals(other.content) && this.id == other.id
    }
    override fun hashCode(): Int {
        // Mirrors equals by hashing the array contents rather than its reference.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

}
