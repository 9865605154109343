/*
 * Wraps an array of ActuatorEffectivityActionBox entries as a device object with a fixed id and a
 * selector built from the array size and offset; equality and hashing use array contents, not the
 * array reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

import kotlinx.serialization.Serializable

@Serializable
data class BeamFormerBinauralActuatorEffectivityTableDeviceObject(
    override val content: Array<ActuatorEffectivityActionBox>,
    private val offset: Int = 0,
) : ArrayDeviceObject<ActuatorEffectivityActionBox> {
    override val selector = ElementSelector(content.size, offset)
    override val id = DeviceObjectId.BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as BeamFormerBinauralActuatorEffectivityTableDeviceObject

        // Offset is not compared, so two tables that differ only in offset are equal.
        if (!content.contentEquals(other.content)) return false

        return id == other.id
    }

    override fun hashCode(): Int {
        var result = 31 * content.contentHashCode()
        result += id.hashCode()
        return result
    }
}
