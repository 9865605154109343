/*
 * Wraps an array of IntervalLoggingStepCount entries as a device object tagged
 * INTERVAL_LOGGING_STEP_COUNT_TABLE, with an element selector taken from the array length and a
 * starting offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class IntervalLoggingStepCountTableDeviceObject (
    override val content: Array<IntervalLoggingStepCount>,
    private val offset: Int = 0,
) : ArrayDeviceObject<IntervalLoggingStepCount> {
    /**
     * This is computed once at construction; with 4 entries and the default offset 0, it is
     * ElementSelector(4, 0).
     */
    override val selector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_STEP_COUNT_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as IntervalLoggingStepCountTableDeviceObject

        // Array equality with == compares references, so contentEquals is needed to compare the
        // entries one by one.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
