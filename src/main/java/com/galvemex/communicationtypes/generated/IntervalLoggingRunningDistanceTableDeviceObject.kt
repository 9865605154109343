/*
 * Wraps an array of IntervalLoggingRunningDistance records as a device object under the
 * INTERVAL_LOGGING_RUNNING_DISTANCE_TABLE id. By default the selector covers every element,
 * starting at offset. Byte serialization is delegated to the ArrayDeviceObject implementation.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Interval logging - running distance data
 */
@Serializable
data class IntervalLoggingRunningDistanceTableDeviceObject (
    override val content: Array<IntervalLoggingRunningDistance>,
    private val offset: Int = 0,
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset),
    override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_RUNNING_DISTANCE_TABLE) : ArrayDeviceObject<IntervalLoggingRunningDistance> {

    override fun toString(): String {
        val contentString = content.joinToString(prefix = "[", postfix = "]")
        return "IntervalLoggingRunningDistanceTableDeviceObject(content=$contentString, offset=$offset)"
    }

    /**
     * A data class compares array properties by reference, so content is compared element by
     * element here instead; offset and selector are left out of equality.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other == null -> false
        javaClass != other.javaClass -> false
        else -> {
            other as IntervalLoggingRunningDistanceTableDeviceObject
            content.contentEquals(other.content) && id == other.id
        }
    }
    /**
     * Hashes the same two values that equals compares, so equal objects always produce equal hash
     * codes.
     */
    override fun hashCode(): Int =  content.contentHashCode() * 0x1f +  id.hashCode()


    /**
     * Gets the serialized byte representation
     * @param byteOrder the byte order used for serialization
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = super.serialize(byteOrder)
}
