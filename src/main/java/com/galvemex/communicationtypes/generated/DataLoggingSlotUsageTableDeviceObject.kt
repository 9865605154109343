/*
 * Wraps an array of DataLoggingSlotUsage as the device object whose id is always
 * DATA_LOGGING_SLOT_USAGE_TABLE. Its selector spans every element from the given offset. Equality
 * and hashing use the array's elements and the id, not the array's identity.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

// Generated code. Don't edit.

@Serializable
data class DataLoggingSlotUsageTableDeviceObject(
    override val content: Array<DataLoggingSlotUsage>,
    private val offset: Int = 0,
) : ArrayDeviceObject<DataLoggingSlotUsage> {
    /**
     * Count follows the array length: three elements with offset 5 give count 3 and offset 5, and
     * an empty array gives count 0.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)
    override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_SLOT_USAGE_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as DataLoggingSlotUsageTableDeviceObject
        // contentEquals compares element by element. Offset and selector are not compared, so
        // equal arrays at different offsets make equal objects.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true;
    }

    override fun hashCode(): Int {
        // contentHashCode keeps the hash consistent with equals, so equal contents hash alike.
        return 31 * content.contentHashCode() +
                id.hashCode()
    }
}
