/*
 * A device object holds an array of classifier-class-to-situation mappings under a fixed device
 * object id. It builds an element selector from the array size and an offset. Equality and hashing
 * use only the contents and the id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

import kotlinx.serialization.Serializable

@Serializable
data class AutomatClassToSituationMappingDeviceObject(
    override val content: Array<ClassifierClassToSituationMapping>,
    private val offset: Int = 0
) : ArrayDeviceObject<ClassifierClassToSituationMapping> {

    /**
     * Built once at construction, so a content array of 4 with offset 2 gives ElementSelector(4,
     * 2).
     */
    override val selector: ElementSelector =
        ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.AUTOMAT_CLASS_TO_SITUATION_MAPPING

    // Equality covers the array contents and the id, not the offset.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AutomatClassToSituationMappingDeviceObject

        // contentEquals compares the elements one by one, because Array equality would compare
        // references.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        // This hash uses the same two inputs as equals, so objects that are equal get equal
        // hashes.
        result = 31 * result + id.hashCode()
        return result
    }

    /**
     * The output shows the offset but not the id, even though equality ignores the offset.
     */
    override fun toString(): kotlin.String {
        return "AutomatClassToSituationMappingDeviceObject(" +
                "content=${content.contentToString()}, " +
                "offset=$offset)"
    }
}
