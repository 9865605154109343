/*
 * Wraps an array of broadband signal levels as an array device object with a fixed id. Its element
 * selector comes from the array length and an offset that defaults to zero.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Ambient broadband signal levels.
 */
@Serializable
public data class AmbientBroadbandSignalLevelsDeviceObject(
    override val content: Array<BroadbandSignalLevel>,
    private val offset: Int = 0
) : ArrayDeviceObject<BroadbandSignalLevel> {
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS

    // Equality and hash cover only the content and the id.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AmbientBroadbandSignalLevelsDeviceObject

        // Arrays use reference equality by default, so this compares element by element. The
        // offset is never compared, so two objects that differ only in offset are equal.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Hashing the contents keeps this consistent with equals.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
