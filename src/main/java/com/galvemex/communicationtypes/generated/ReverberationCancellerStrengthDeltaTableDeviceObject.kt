/*
 * Holds a serializable RelativeStrength array as an array device object with a fixed id; the
 * selector reports how many elements it carries and where they start.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class ReverberationCancellerStrengthDeltaTableDeviceObject(
    override val content: Array<RelativeStrength>,
    private val offset: Int = 0,
) : ArrayDeviceObject<RelativeStrength> {
    /**
     * Built once at construction, e.g. three elements with offset 2 give count 3, offset 2.
     */
    override val selector: ElementSelector =
        ElementSelector(count = content.count(), offset = offset)

    override val id: DeviceObjectId =
        DeviceObjectId.REVERBERATION_CANCELLER_STRENGTH_DELTA_TABLE

    // Compares the array elements and the id; the offset is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReverberationCancellerStrengthDeltaTableDeviceObject

        // Compares elements rather than array references, which a data class would otherwise use
        // for arrays.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Hashes array contents so that content-equal objects share a hash code.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
