/*
 * Carries a serializable array of auto-correlation values as an array device object with a fixed
 * id and a selector built from the array length and the offset. Equality and hashing compare array
 * contents, not array identity.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class TransferFunctionMeasurementAutoCorrelationMeasurementPoint1DeviceObject(
    override val content: Array<TransferFunctionMeasurementAutoCorrelationValue>,
    private val offset: Int = 0
) : ArrayDeviceObject<TransferFunctionMeasurementAutoCorrelationValue> {
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_MEASUREMENT_POINT1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass !== other?.javaClass) return false

        other as TransferFunctionMeasurementAutoCorrelationMeasurementPoint1DeviceObject

        // Offset and selector are ignored, so objects differing only in offset compare equal;
        // hashCode below matches this.
        return content.contentEquals(other.content) && id == other.id
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
