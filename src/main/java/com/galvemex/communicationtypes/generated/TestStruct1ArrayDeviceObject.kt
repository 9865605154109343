/*
 * Wraps an array of TestStruct1 as a serializable device object tagged with a fixed id, and builds
 * an element selector from the array length and offset. Equality, hashing and text output are
 * overridden to work on array contents.
 */
package com.galvemex.communicationtypes.generated

/** Array device object for [TestStruct1]. */
@kotlinx.serialization.Serializable
data class TestStruct1ArrayDeviceObject(
    override val content: kotlin.Array<com.galvemex.communicationtypes.generated.TestStruct1>,
    private val offset: kotlin.Int = 0,
) : com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject<com.galvemex.communicationtypes.generated.TestStruct1> {
    /**
     * Set once at construction: three elements with the default offset give ElementSelector(3, 0).
     */
    override val selector: com.galvemex.communicationtypes.deviceobject.ElementSelector = com.galvemex.communicationtypes.deviceobject.ElementSelector(content.size, offset)
    override val id: com.galvemex.communicationtypes.generated.DeviceObjectId = DeviceObjectId.TEST_STRUCT1_ARRAY

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is TestStruct1ArrayDeviceObject) return false
        // Kotlin arrays compare by reference, so element-wise comparison is needed here.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        // Combines the same content and id that equals compares, so equal objects hash alike.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        // contentToString lists the elements rather than the array's identity hash.
        return "TestStruct1ArrayDeviceObject(content=${content.contentToString()}, offset=$offset)"
    }
}
