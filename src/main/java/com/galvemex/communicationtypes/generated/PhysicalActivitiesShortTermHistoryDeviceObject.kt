package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Device object holding the short-term history of physical activities.
 *
 * @constructor Creates a new deviceobject instance.
 */
@Serializable
public data class PhysicalActivitiesShortTermHistoryDeviceObject(

    override val content: Array<PhysicalActivityHistory>,

    private val offset: Int = 0
) : ArrayDeviceObject<PhysicalActivityHistory> {

    /**
     * Count always equals the content size; offset only shifts the selector, so 5 elements at
     * offset 2 give count 5, offset 2.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)

    override val id: DeviceObjectId = DeviceObjectId.PHYSICAL_ACTIVITIES_SHORT_TERM_HISTORY

    // Equality covers the array contents and the id, not the offset.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as PhysicalActivitiesShortTermHistoryDeviceObject

        // Arrays compare by reference, so contentEquals is needed to compare elements.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    /**
     * Must match equals, so offset is left out and objects differing only in offset hash alike.
     */
    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
