/*
 * Wraps an array of UsagePeriodsTime records as an array device object with a fixed id and an
 * element selector built from the array size and an offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class UsagePeriodsTimeTableDeviceObject(override val content: Array<UsagePeriodsTime>, private val offset: Int = 0): ArrayDeviceObject<UsagePeriodsTime> {

    /**
     * The count follows the array, so 4 records with offset 2 give count 4 and offset 2.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)
    override val id: DeviceObjectId = DeviceObjectId.USAGE_PERIODS_TIME_TABLE

    // Equality is based on the array's contents and the object id
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UsagePeriodsTimeTableDeviceObject
        // The offset and selector are not compared, so tables that differ only in offset are
        // equal.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
