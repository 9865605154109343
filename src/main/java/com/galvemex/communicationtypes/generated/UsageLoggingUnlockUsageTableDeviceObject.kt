/*
 * Wraps an array of UsageLoggingSlotUnlock entries as the usage-logging unlock usage table device
 * object. By default its selector spans the whole array from the given offset, so 3 entries with
 * offset 5 give count 3 and offset 5.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/** UsageLoggingSlotUnlock array device-object. */
@Serializable
data class UsageLoggingUnlockUsageTableDeviceObject(
    override val content: Array<UsageLoggingSlotUnlock>,
    private val offset: Int = 0,
    override val selector: ElementSelector = ElementSelector(
        count = content.count(),
        offset = offset,
    ),
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_UNLOCK_USAGE_TABLE
) : ArrayDeviceObject<UsageLoggingSlotUnlock> {

    /**
     * A data class compares Array properties by reference, so equality is redefined here. It
     * compares content element by element plus id, and ignores offset and selector.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UsageLoggingUnlockUsageTableDeviceObject

        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // contentHashCode keeps the hash consistent with the element-wise equals above.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String =
        "UsageLoggingUnlockUsageTableDeviceObject(content=${content.contentToString()}, offset=$offset)"
}
