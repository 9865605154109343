/*
 * Wraps an array of UsageLoggingSlotAllocation entries as a serializable array device object with
 * a fixed id. It also exposes a selector that spans the whole array, starting at the given offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * `UsageLoggingScenarioModelToSlotTable` device object.
 */
@Serializable
data class UsageLoggingScenarioModelToSlotTableDeviceObject(
    override val content: Array<UsageLoggingSlotAllocation>,
    private val offset: Int = 0
) : ArrayDeviceObject<UsageLoggingSlotAllocation> {
    /**
     * With three entries and offset 2, the selector is count 3, offset 2.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_SCENARIO_MODEL_TO_SLOT_TABLE

    // Arrays are compared by content; the offset is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UsageLoggingScenarioModelToSlotTableDeviceObject

        if (!content.contentEquals(other.content)) return false
        // Both ids come from the same constant, so equality rests on the array contents.
        return id == other.id
    }

    override fun hashCode(): Int {
        // contentHashCode keeps the hash consistent with the content-based equals.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
