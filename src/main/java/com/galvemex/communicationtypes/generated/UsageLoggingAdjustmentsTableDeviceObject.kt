/*
 * Presents an array of UsageLoggingAdjustments records as the usage-logging-adjustments table
 * device object, with a fixed id and a selector derived from the element count and a start offset.
 * Equality and hashing are overridden to compare array contents instead of array references.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class UsageLoggingAdjustmentsTableDeviceObject(
    override val content: Array<UsageLoggingAdjustments>,
    private val offset: Int = 0
) : ArrayDeviceObject<UsageLoggingAdjustments> {
    /**
     * Computed once at construction, so five entries at offset 10 give ElementSelector(5, 10).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_ADJUSTMENTS_TABLE

    // Compares the array by content; the offset is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UsageLoggingAdjustmentsTableDeviceObject
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Uses contentHashCode to stay consistent with equals, so two objects that equal each
        // other also share a hash.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
