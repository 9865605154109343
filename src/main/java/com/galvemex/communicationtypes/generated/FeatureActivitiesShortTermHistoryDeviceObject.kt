/*
 * Wraps an array of FeatureActivityHistory entries as an array device object tagged with the
 * FEATURE_ACTIVITIES_SHORT_TERM_HISTORY id. Its selector is built from the array length and an
 * optional offset, and equality is hand-written so arrays are compared by their elements.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class FeatureActivitiesShortTermHistoryDeviceObject(override val content: Array<FeatureActivityHistory>, private val offset: Int = 0) : ArrayDeviceObject<FeatureActivityHistory> {
    /**
     * Computed once at construction: 5 entries with offset 2 give ElementSelector(5, 2), and the
     * default offset 0 gives ElementSelector(5, 0).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.FEATURE_ACTIVITIES_SHORT_TERM_HISTORY

    // Equality and hash cover the array contents and the object id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FeatureActivitiesShortTermHistoryDeviceObject

        // contentEquals compares element by element, whereas the generated data class equals would
        // compare array references, so two objects differing only in offset still compare equal.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
