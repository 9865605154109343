/*
 * Wraps an array of auto-correlation values as an array device object with a fixed id, and derives
 * an element selector from the array length and a start offset. Equality and hashing are
 * overridden so that instances match by the array's elements rather than by array identity.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class TransferFunctionMeasurementAutoCorrelationMeasurementPoint2DeviceObject(
    override val content: Array<TransferFunctionMeasurementAutoCorrelationValue>,
    private val offset: Int = 0,
) : ArrayDeviceObject<TransferFunctionMeasurementAutoCorrelationValue> {
    /**
     * Computed once when the object is built, so it reflects the array length at that point. For
     * example, five values with the default offset give ElementSelector(5, 0).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_MEASUREMENT_POINT2

    // Equality compares the array contents and the id; the offset is not taken into account.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as TransferFunctionMeasurementAutoCorrelationMeasurementPoint2DeviceObject
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Starts from the contents hash and folds in the id. The offset is left out, which keeps
        // this consistent with equals.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
