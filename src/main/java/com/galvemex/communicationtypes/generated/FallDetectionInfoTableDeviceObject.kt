package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

import kotlinx.serialization.Serializable

/**
 * Read/write the list of FallDetectionInfo with optional element offset.
 *
 * The selector is built from the number of elements in [content] and the element offset.
 */
@Serializable
data class FallDetectionInfoTableDeviceObject(
        override val content: Array<FallDetectionInfo>,
        private val offset: Int = 0
) : ArrayDeviceObject<FallDetectionInfo> {
    override val selector = ElementSelector(content.size, offset)
    override val id = DeviceObjectId.FALL_DETECTION_INFO_TABLE

    // Compares the array contents and the id; the offset is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FallDetectionInfoTableDeviceObject

        // Data-class equality compares arrays by reference, so contentEquals is needed. Two
        // objects with equal elements but different offsets are equal.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Hashes the same fields equals compares, without offset, so equal objects always share a
        // hash.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
