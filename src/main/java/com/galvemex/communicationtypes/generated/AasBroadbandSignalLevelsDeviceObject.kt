/*
 * Wraps an array of BroadbandSignalLevel values as an array device object with a fixed id and an
 * element selector built from the array size and offset. Byte serialization is left to the
 * ArrayDeviceObject default.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class AasBroadbandSignalLevelsDeviceObject(
    override val content: Array<BroadbandSignalLevel>,
    private val offset: Int = 0,
) : ArrayDeviceObject<BroadbandSignalLevel> {
    /**
     * Built once from the array length, e.g. 4 elements with offset 2 gives ElementSelector(4, 2);
     * a copy with new content builds a new selector.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.AAS_BROADBAND_SIGNAL_LEVELS

    // Equality and hashing only consider the content and the object id.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as AasBroadbandSignalLevelsDeviceObject

        // contentEquals compares the elements, whereas the generated data class equality would
        // compare only the array references.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash leaves out offset, matching equals, so two objects that compare equal always
        // hash the same.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun serialize(order: ByteOrder): Array<Byte> {
        return super.serialize(order)
    }

    companion object
}
