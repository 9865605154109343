package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Device Object to access an array of Interval Logging Time.
 *
 * @property content Content of the specified Device Object.
 * @property offset Offset of the accessed elements.
 * @property selector Element selector built from content size and offset.
 * @property id Device object ID.
 */
@Serializable
data class IntervalLoggingTimeTableDeviceObject(
    override val content: Array<IntervalLoggingTime>,
    private val offset: Int = 0,
) : ArrayDeviceObject<IntervalLoggingTime> {
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_TIME_TABLE

    /**
     * Array fields compare by reference under generated data class equality, so content is
     * compared element by element. offset is left out, so objects differing only in offset are
     * equal.
     */
    override fun equals(
        other: Any?,
    ): Boolean =
        this === other ||
            other != null &&
            other::class == IntervalLoggingTimeTableDeviceObject::class &&
            other is IntervalLoggingTimeTableDeviceObject &&
            content.contentEquals(other.content) &&
            id == other.id

    /**
     * Uses the same fields as equals, content and id, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String =
        "IntervalLoggingTimeTableDeviceObject(content=${content.contentToString()}, offset=$offset)"

    override fun serialize(
        byteOrder: ByteOrder,
    ): Array<Byte> =
        super<ArrayDeviceObject>.serialize(byteOrder)
}
