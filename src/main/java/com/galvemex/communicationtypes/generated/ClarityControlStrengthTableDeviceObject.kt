/*
 * Carries an array of AbsoluteStrength values as a serializable array device object with id
 * CLARITY_CONTROL_STRENGTH_TABLE, whose ElementSelector comes from the array length and a start
 * offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class ClarityControlStrengthTableDeviceObject(
    public override val content: Array<AbsoluteStrength>,
    private val offset: Int = 0
): ArrayDeviceObject<AbsoluteStrength> {
    /**
     * Built once at construction: five elements with offset 2 give count 5, offset 2; offset
     * defaults to 0.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)
    override val id: DeviceObjectId = DeviceObjectId.CLARITY_CONTROL_STRENGTH_TABLE

    /**
     * Arrays need contentHashCode and contentEquals for value comparison; offset is left out, so
     * tables differing only in offset are equal.
     */
    public override fun hashCode(): Int = (content.contentHashCode() * 31 + id.hashCode()) 

    public override fun equals(other: kotlin.Any?): Boolean {
        if (other === this) return true
        if (other !is ClarityControlStrengthTableDeviceObject) return false

        return content.contentEquals(other.content) && id == other.id
    }

    public override fun toString(): String =
            "ClarityControlStrengthTableDeviceObject(content=${content.contentToString()}, offset=${offset
            })"
}
