/*
 * Wraps an array of TestStruct2 as a serializable array device object with the fixed
 * TEST_STRUCT2_ARRAY id. It derives its element selector from the array length and a starting
 * offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class TestStruct2ArrayDeviceObject(
    override val content: Array<TestStruct2>,
    private val offset: Int = 0,
): ArrayDeviceObject<TestStruct2> {
    /**
     * Built once at construction, so it keeps the length the array had then; three elements with
     * offset 2 give ElementSelector(3, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.TEST_STRUCT2_ARRAY

    // Compares the array by its elements; the offset is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TestStruct2ArrayDeviceObject

        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Mixes only the fields that equals checks, so objects that differ only in offset still
        // hash alike.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
