/*
 * Wraps a BinauralConfig as a single device object whose id defaults to BINAURAL_CONFIG, while
 * equality, hashing and text form depend on the content alone.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Single Device Object containing BinauralConfig data.
 *
 * @property content Binaural configuration.
 * @property id Object ID.
 */
@Serializable
public data class BinauralConfigDeviceObject(
    override val content: BinauralConfig,
    override val id: DeviceObjectId = DeviceObjectId.BINAURAL_CONFIG
) : SingularDeviceObject {
    // ---------------------------------------------------------------------------------------------
    // equals & hashCode
    // ---------------------------------------------------------------------------------------------

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BinauralConfigDeviceObject) return false

        // Only content is compared, so two objects holding equal configs are equal even when their
        // id values differ.
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes only the content, which matches equals ignoring id.
        return content.hashCode()
    }

    override fun toString(): String {
        return "BinauralConfigDeviceObject(" +
            "content=" + content + ")"
    }
}
