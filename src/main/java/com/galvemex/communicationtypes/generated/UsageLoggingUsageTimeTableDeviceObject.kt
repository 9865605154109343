/*
 * Wraps an array of UsageLoggingUsageTime entries as an array device object with a fixed id.
 * Unless a selector is passed in, it builds one from the content size and a starting offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class UsageLoggingUsageTimeTableDeviceObject(
    override val content: Array<UsageLoggingUsageTime>,
    private val offset: Int = 0,
    override val selector: ElementSelector = ElementSelector(content.size, offset),
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_USAGE_TIME_TABLE
) : ArrayDeviceObject<UsageLoggingUsageTime> {

    /**
     * Equality compares the array contents element by element, plus the id. Offset and selector
     * are ignored, so two tables that differ only in position compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return javaClass == other?.javaClass && content contentEquals (other as UsageLoggingUsageTimeTableDeviceObject).content && id == other.id
    }

    override fun hashCode(): Int {
        return 31 * content.contentHashCode() + id.hashCode()
    }

    override fun toString(): String = "UsageLoggingUsageTimeTableDeviceObject(content=${content.contentToString()}, offset=$offset)"
}
