/*
 * Wraps an array of EventLogEntry values as a serializable array device object identified as
 * EVENT_LOG_TABLE. It derives its element selector from the array length and a starting offset,
 * and compares instances by array contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class EventLogTableDeviceObject(
    override val content: Array<EventLogEntry>,
    private val offset: Int = 0,) : ArrayDeviceObject<EventLogEntry> {
    override val id: DeviceObjectId = DeviceObjectId.EVENT_LOG_TABLE
    /**
     * For example, five entries at offset 2 give ElementSelector(5, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    // We need to override equals/hashCode manually because array comparison is based on identity instead of value:
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventLogTableDeviceObject) return false
        // contentEquals compares element by element, so separately built arrays with equal entries
        // match.
        return content.contentEquals(other.content) && id == other.id
    }
    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
