/*
 * Wraps a run of Histogram entries as the INTERVAL_LOGGING_HISTOGRAM_NFE_TABLE array device
 * object. Its selector is derived from the array length and offset, and serialization is inherited
 * from ArrayDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class IntervalLoggingHistogramNfeTableDeviceObject(
    override val content: Array<Histogram>,
    private val offset: Int = 0,
) : ArrayDeviceObject<Histogram> {

    /**
     * count is always content.size. For example, 2 histograms at offset 5 give count 2 and offset
     * 5.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)

    /**
     * The same id for every instance, so equals and hashCode effectively compare content only.
     */
    override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_HISTOGRAM_NFE_TABLE

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = super.serialize(byteOrder)

    // Arrays are compared element by element; the offset is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as IntervalLoggingHistogramNfeTableDeviceObject
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int = 31 * content.contentHashCode() + id.hashCode()

    override fun toString(): String =
        "IntervalLoggingHistogramNfeTableDeviceObject(content=${content.contentToString()}, offset=$offset)"
}
