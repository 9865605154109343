/*
 * Holds an array of FittingDeltaIndex records as the FITTING_DELTA_INDEX_TABLE device object. Its
 * ElementSelector is built from the array length and the offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class FittingDeltaIndexTableDeviceObject constructor(

    override val content: Array<FittingDeltaIndex>,

    private val offset: Int = 0

) : ArrayDeviceObject<FittingDeltaIndex> {

    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.FITTING_DELTA_INDEX_TABLE

    /**
     * Compares array contents element by element, plus the id. Offset and selector are ignored, so
     * two tables that differ only in offset are equal.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FittingDeltaIndexTableDeviceObject

        return when {
            !content.contentEquals(other.content) -> false
            id != other.id -> false
            else -> true
        }
    }

    /**
     * Uses the same fields as equals, so equal tables get the same hash.
     */
    override fun hashCode(): Int {

        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
