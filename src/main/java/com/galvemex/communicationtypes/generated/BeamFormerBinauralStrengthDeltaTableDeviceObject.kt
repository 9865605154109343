/*
 * Wraps an array of RelativeStrength values as a device object under a fixed id, with an
 * ElementSelector covering content.size elements from offset, which defaults to 0.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

import kotlinx.serialization.Serializable

@Serializable
data class BeamFormerBinauralStrengthDeltaTableDeviceObject(
    override val content: Array<RelativeStrength>,
    private val offset: Int = 0,
) : ArrayDeviceObject<RelativeStrength> {
    override val selector = ElementSelector(content.size, offset)
    override val id = DeviceObjectId.BEAM_FORMER_BINAURAL_STRENGTH_DELTA_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as BeamFormerBinauralStrengthDeltaTableDeviceObject

        if (!content.contentEquals(other.content)) return false

        return id == other.id
    }

    override fun hashCode(): Int {
        // Only content and id feed the hash, matching equals, so equal tables hash alike whatever
        // their offset.
        var result = 31 * content.contentHashCode()
        result += id.hashCode()
        return result
    }
}
