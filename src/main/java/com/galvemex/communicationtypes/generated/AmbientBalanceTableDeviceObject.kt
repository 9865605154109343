/*
 * Wraps an array of volume objects as an array device object with a fixed ambient-balance id. Its
 * element selector is built from the array length and a start offset that defaults to zero.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Ambient balance table.
 */
@Serializable
public data class AmbientBalanceTableDeviceObject(
    override val content: Array<VolumeObject>,
    private val offset: Int = 0
) : ArrayDeviceObject<VolumeObject> {
    /**
     * Built once, when the object is constructed: four elements with offset 2 give
     * ElementSelector(4, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.AMBIENT_BALANCE_TABLE

    // Equality and hash cover only the content and the id.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AmbientBalanceTableDeviceObject

        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // contentHashCode pairs with contentEquals in equals, so objects holding equal arrays get
        // equal hashes.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
