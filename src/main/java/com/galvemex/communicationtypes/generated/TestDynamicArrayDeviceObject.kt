/*
 * Wraps an array of TestNumeric elements as a serializable device object tagged
 * TEST_DYNAMIC_ARRAY, building its element selector from the array length and a starting offset.
 * Equality and hashing are overridden so that array contents are compared element by element
 * rather than by reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * An array of test numerics.
 */
@Serializable
data class TestDynamicArrayDeviceObject(
    /** The array content. */
    override val content: Array<TestNumeric>,
    private val offset: Int = 0
) : ArrayDeviceObject<TestNumeric> {
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.TEST_DYNAMIC_ARRAY

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || TestDynamicArrayDeviceObject::class.java != other::class.java) return false

        other as TestDynamicArrayDeviceObject

        // Offset is not compared, so two objects with equal contents but different offsets count
        // as equal.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
