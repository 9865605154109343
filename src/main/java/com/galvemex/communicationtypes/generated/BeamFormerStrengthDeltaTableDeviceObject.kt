/*
 * Models the beam-former strength delta table as an array device object: RelativeStrength elements
 * plus a start offset, from which the element selector is derived, under a fixed id. Byte encoding
 * falls back to the ArrayDeviceObject default.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class BeamFormerStrengthDeltaTableDeviceObject(override val content: Array<RelativeStrength>, private val offset: Int = 0) : ArrayDeviceObject<RelativeStrength> {

    /**
     * Fixed at construction from element count and offset, e.g. 4 elements with offset 2 give
     * ElementSelector(4, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.BEAM_FORMER_STRENGTH_DELTA_TABLE

    override fun serialize(byteOrder: ByteOrder) = super.serialize(byteOrder)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != javaClass) return false

        other as BeamFormerStrengthDeltaTableDeviceObject

        // Arrays are compared element by element; offset is not compared, so objects differing
        // only in offset are equal.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * content.contentHashCode() + id.hashCode()
    }

    override fun toString(): String {
        return "BeamFormerStrengthDeltaTableDeviceObject(content=${content.contentToString()}, offset=$offset)"
    }


}
