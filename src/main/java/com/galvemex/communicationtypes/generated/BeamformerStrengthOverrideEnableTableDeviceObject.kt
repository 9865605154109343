/*
 * Wraps an array of BeamformerStrengthOverrideEnable values as a serializable array device object
 * with a fixed id. Its element selector comes from the array length and a starting offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class BeamformerStrengthOverrideEnableTableDeviceObject(
    override val content: Array<BeamformerStrengthOverrideEnable>,
    private val offset: Int = 0
) : ArrayDeviceObject<BeamformerStrengthOverrideEnable> {
    /**
     * Computed once at construction from the array length and offset. For example, three elements
     * with offset 2 give ElementSelector(3, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_TABLE

    // Equality looks at the array contents and the id only; the offset is not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BeamformerStrengthOverrideEnableTableDeviceObject

        // contentEquals compares the arrays element by element, where the default data class
        // equality would compare array references.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
