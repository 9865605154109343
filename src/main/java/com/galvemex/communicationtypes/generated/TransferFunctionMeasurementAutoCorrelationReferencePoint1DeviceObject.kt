/*
 * Holds the reference-point-1 auto-correlation values as an array device object. The id is fixed
 * for this type, and the selector is derived from the array length and the offset. Equality and
 * hashing go by array contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class TransferFunctionMeasurementAutoCorrelationReferencePoint1DeviceObject(
    override val content: Array<TransferFunctionMeasurementAutoCorrelationValue>,
    private val offset: Int = 0,
) : ArrayDeviceObject<TransferFunctionMeasurementAutoCorrelationValue> {
    /**
     * Built at construction from the array size and offset. For example, three values with offset
     * 2 give ElementSelector(3, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_REFERENCE_POINT1

    // Equality compares the array contents and the id; the offset is not taken into account.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as TransferFunctionMeasurementAutoCorrelationReferencePoint1DeviceObject
        if (!content.contentEquals(other.content)) return false
        // Every instance holds the same id constant, so once the class check passes, the result
        // here follows the content comparison.
        return id == other.id
    }

    override fun hashCode(): Int {
        // Combines the content hash with the id hash using the multiplier 31. Two objects that
        // differ only in offset hash alike, matching equals.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
