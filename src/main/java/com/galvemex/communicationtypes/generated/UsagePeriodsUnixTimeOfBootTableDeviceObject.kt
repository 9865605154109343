package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * The selector count is lastIndex + 1, the element count, so an empty content gives 0.
 */
@Serializable
data class UsagePeriodsUnixTimeOfBootTableDeviceObject(override val content: Array<UsagePeriodsUnixTimeOfBoot>, private val offset: Int = 0) : ArrayDeviceObject<UsagePeriodsUnixTimeOfBoot> {
    /**
     * Type and selector of this value.
     */
    override val selector = ElementSelector(content.lastIndex + 1, offset)

    /**
     * Unique device object identifier.
     */
    override val id = DeviceObjectId.USAGE_PERIODS_UNIX_TIME_OF_BOOT_TABLE

    // Two 'ArrayDeviceObject' are the same if they have the same data and id.
    override fun equals(other: Any?): Boolean {
        // Content is compared element by element, not by array reference. The offset is ignored,
        // so objects differing only in offset are equal.
        return if (this === other) {
            true
        } else if (javaClass != other?.javaClass) {
            false
        }
        else {
            (other as UsagePeriodsUnixTimeOfBootTableDeviceObject).content.contentEquals(content) &&
            this.id == other.id
        }
    }

    // HashCode is generated based on the value of the structures and the id.
    override fun hashCode(): Int {
        // Uses the same fields as equals and leaves out offset, keeping equal objects' hashes
        // equal.
        return content.contentHashCode() * 31 + id.hashCode()
    }
}
