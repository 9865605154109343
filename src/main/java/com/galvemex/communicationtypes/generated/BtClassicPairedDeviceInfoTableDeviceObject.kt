/*
 * Wraps an array of BtClassicPairedDeviceInfo as a serializable array device object with a fixed
 * table id and an element selector built from the array size and an offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class BtClassicPairedDeviceInfoTableDeviceObject(
    override val content: Array<BtClassicPairedDeviceInfo>,
    private val offset: Int = 0
) : ArrayDeviceObject<BtClassicPairedDeviceInfo> {
    /**
     * Computed once at construction, so an object holding 3 entries with the default offset gets
     * ElementSelector(3, 0).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.BT_CLASSIC_PAIRED_DEVICE_INFO_TABLE

    // Equality compares the array contents and the id; offset and selector are not part of it
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BtClassicPairedDeviceInfoTableDeviceObject
        // contentEquals compares elements, since Array equality on its own compares references.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // contentHashCode matches the contentEquals check, so equal objects produce equal hashes.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
