/*
 * Wraps an array of TestBlob252Bytes elements as a serializable device object tagged
 * TEST_MAX_READ_ARRAY, with an element selector built from the element count and a starting offset
 * that defaults to zero.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * An array of blobs (252 bytes).
 */
@Serializable
data class TestMaxReadArrayDeviceObject(
    /** The array content. */
    override val content: Array<TestBlob252Bytes>,
    private val offset: Int = 0
) : ArrayDeviceObject<TestBlob252Bytes> {
    /**
     * The selector is computed once at construction from the array's size, which cannot change
     * afterwards.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.TEST_MAX_READ_ARRAY

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || TestMaxReadArrayDeviceObject::class.java != other::class.java) return false

        other as TestMaxReadArrayDeviceObject

        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Combines the element-wise content hash with the id, matching equals so that equal objects
     * hash alike; offset is left out of both.
     */
    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
