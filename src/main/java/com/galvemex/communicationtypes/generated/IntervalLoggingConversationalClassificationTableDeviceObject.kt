package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * The interval logging conversational classification table device object.
 * @property content Table content (array of interval logging conversational classification).
 * @property offset Offset of selected element.
 * @property selector Read-only. The selector object represents meta-information about the device object.
 * @property id ID of the DO.
 */
@Serializable
data class IntervalLoggingConversationalClassificationTableDeviceObject(
    override val content: Array<IntervalLoggingConversationalClassification>,
    private val offset: Int = 0
) : ArrayDeviceObject<IntervalLoggingConversationalClassification> {
    /**
     * Built once from the array length and offset. Array length never changes, so the size stays
     * in step with content.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_CONVERSATIONAL_CLASSIFICATION_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != IntervalLoggingConversationalClassificationTableDeviceObject::class.java) return false

        other as IntervalLoggingConversationalClassificationTableDeviceObject

        // Generated data-class equality compares arrays by reference, so compare elements here.
        // Offset is never compared, so tables differing only in offset are equal.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, content and id, so equal tables share a hash.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
