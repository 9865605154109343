/*
 * Wraps an array of 248-byte test blobs as a serializable array device object whose selector comes
 * from the array size and an offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class TestMaxReadWriteArrayDeviceObject (
    override val content: Array<TestBlob248Bytes>,
    private val offset: Int = 0
) : ArrayDeviceObject<TestBlob248Bytes> {
    override val selector = ElementSelector(count = (content.count()), offset = (offset))

    override val id: DeviceObjectId = DeviceObjectId.TEST_MAX_READ_WRITE_ARRAY

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestMaxReadWriteArrayDeviceObject) return false
        // Arrays compare by elements here; offset and selector are not compared, so two objects
        // differing only in offset are equal.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Element-wise hash, matching contentEquals in equals.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
