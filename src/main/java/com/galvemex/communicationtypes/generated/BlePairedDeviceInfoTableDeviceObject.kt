/*
 * Wraps an array of BlePairedDeviceInfo as a serializable array device object with the
 * paired-device table id. Its selector is built from the array length and the start offset.
 * Equality and hashing look only at the array contents and the id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class BlePairedDeviceInfoTableDeviceObject(
    override val content : Array<BlePairedDeviceInfo>,
    private val offset : Int = 0,
) : ArrayDeviceObject<BlePairedDeviceInfo> {
    // Serialized, but kept out of copy() and toString()
    override val selector : ElementSelector = ElementSelector(content.size, offset)
    override val id : DeviceObjectId = DeviceObjectId.BLE_PAIRED_DEVICE_INFO_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || this::class.java != other::class.java) {return false}

        other as BlePairedDeviceInfoTableDeviceObject

        // Arrays compare by reference with ==, so contentEquals is needed for two tables with
        // equal entries to be equal.
        if (!content.contentEquals(other.content)) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal objects hash alike; offset and selector play no
        // part.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
