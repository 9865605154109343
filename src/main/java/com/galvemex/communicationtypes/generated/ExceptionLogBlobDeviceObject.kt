/*
 * Wraps an array of LogBlobChunk as an array device object tagged with the exception log blob id.
 * Its selector is built from the chunk count and the offset, and equality and hashing compare
 * chunks element by element plus the id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class ExceptionLogBlobDeviceObject(override val content: Array<LogBlobChunk>, private val offset: Int = 0) :
        ArrayDeviceObject<LogBlobChunk> {

    override val selector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.EXCEPTION_LOG_BLOB

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExceptionLogBlobDeviceObject) return false

        // Arrays compare by identity with ==, so contentEquals is needed to compare chunks one by
        // one.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExceptionLogBlobDeviceObject(content=${content.contentToString()}, offset=${offset})"
    }
}
