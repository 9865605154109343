package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class HdSituationTableDeviceObject(
    /** Table holding the HD situations */
    override val content: Array<HdSituation>,
    /** Offset of the array portion. */
    private val offset: Int = 0
) : ArrayDeviceObject<HdSituation> {

    /**
     * Fixed at construction: spans content.size elements starting at offset.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.HD_SITUATION_TABLE

    // Only the content and the id take part in equality; the offset does not.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HdSituationTableDeviceObject

        // Array == compares references; contentEquals compares elements.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so the offset never affects the hash.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
