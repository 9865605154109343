package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * The interval logging conversational classification table V2 device object.
 * @property content Table content (array of interval logging conversational classification version 2).
 * @property offset Offset of selected element.
 * @property selector Read-only. The selector object represents meta-information about the device object.
 * @property id ID of the DO.
 */
@Serializable
data class IntervalLoggingConversationalClassificationTableV2DeviceObject(
    override val content: Array<IntervalLoggingConversationalClassificationV2>,
    private val offset: Int = 0
) : ArrayDeviceObject<IntervalLoggingConversationalClassificationV2> {
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_CONVERSATIONAL_CLASSIFICATION_TABLE_V2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so a V1 table never equals this one.
        if (other?.javaClass != IntervalLoggingConversationalClassificationTableV2DeviceObject::class.java) return false

        other as IntervalLoggingConversationalClassificationTableV2DeviceObject

        // Compared element by element, because array equality is by reference. Offset and selector
        // are left out, so two tables with equal content but different offsets are equal.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Leaves out offset, as equals does, so equal tables hash alike.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
