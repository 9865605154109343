/*
 * Wraps an array of LogBlobChunk values as a serializable device object whose id is fixed to
 * EXCEPTION_LOG_BLOB_SPD. The selector is built once from the array length and the offset, and
 * equality and hashing are overridden to work on array contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

import kotlinx.serialization.Serializable

@Serializable
public data class ExceptionLogBlobSpdDeviceObject(
    override val content: Array<LogBlobChunk>,
    private val offset: Int = 0,
) : ArrayDeviceObject<LogBlobChunk> {
    /**
     * Computed at construction, so for three chunks at offset 5 it is ElementSelector(3, 5).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.EXCEPTION_LOG_BLOB_SPD

    // Equality looks at the array's elements and the id; the offset is not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ExceptionLogBlobSpdDeviceObject
        // The generated data class equality would compare the arrays by reference, so their
        // elements are compared here instead.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Uses the same members as equals, leaving out the offset, so equal objects always hash
        // alike.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
