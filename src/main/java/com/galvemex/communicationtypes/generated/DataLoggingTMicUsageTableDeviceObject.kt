/*
 * Wraps an array of DataLoggingSlotTmicUsage as the device object whose id is always
 * DATA_LOGGING_T_MIC_USAGE_TABLE. Its selector is derived from the array size and the offset.
 * Equality and hashing use the elements and id, not array identity.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

// Generated code. Don't edit.

@Serializable
data class DataLoggingTMicUsageTableDeviceObject(
    override val content: Array<DataLoggingSlotTmicUsage>,
    private val offset: Int = 0,
) : ArrayDeviceObject<DataLoggingSlotTmicUsage> {
    /**
     * The selector's count follows the array length: four elements with offset 0 give count 4 and
     * offset 0.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)
    override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_T_MIC_USAGE_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as DataLoggingTMicUsageTableDeviceObject
        // Arrays are compared by contents, and the offset is ignored here.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true;
    }

    override fun hashCode(): Int {
        // Hashes contents rather than the array reference, matching equals.
        return 31 * content.contentHashCode() +
                id.hashCode()
    }
}
