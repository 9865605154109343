/*
 * Wraps an array of DoubleTapStats as a serializable array device object with the fixed id
 * USAGE_PERIODS_DOUBLE_TAP_STATS_TABLE. It builds its ElementSelector from the array length and a
 * start offset that defaults to zero. Equality and hashing are written by hand because a data
 * class would compare the array by reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import java.util.Arrays
import kotlinx.serialization.Serializable

@Serializable
public data class UsagePeriodsDoubleTapStatsTableDeviceObject(
    override val content: Array<DoubleTapStats>,
    private val offset: Int = 0
) : ArrayDeviceObject<DoubleTapStats> {
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.USAGE_PERIODS_DOUBLE_TAP_STATS_TABLE

    // Compares the content by value and the object id; the offset is not considered.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UsagePeriodsDoubleTapStatsTableDeviceObject
        if (!Arrays.equals(content, other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Hashes the array by its elements, so objects that are equal under equals also get the
        // same hash.
        var result = Arrays.hashCode(content)
        result = 31 * result + id.hashCode()
        return result
    }
}
