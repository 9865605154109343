/*
 * Wraps an array of Histogram values as an array device object tagged with the interval logging
 * histogram SNR table id. Its element selector is built from the array length and a start offset.
 * Equality and hashing are overridden so that the array is compared by its elements.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class IntervalLoggingHistogramSnrTableDeviceObject(
    override val content: Array<Histogram>,
    private val offset: Int = 0,
) : ArrayDeviceObject<Histogram> {
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_HISTOGRAM_SNR_TABLE

    // Equality is based on the array contents and the id only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as IntervalLoggingHistogramSnrTableDeviceObject
        // Arrays compare by reference under ==, so contentEquals is needed for two separately
        // built tables to be equal.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Built from the same fields equals uses, so equal objects always share a hash code.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
