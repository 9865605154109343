/*
 * Holds a table of BinauralBeamformerEnable entries as an array device object with a fixed id. Its
 * selector covers every entry and starts at the given offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import java.util.Arrays
import kotlinx.serialization.Serializable

@Serializable
data class BinauralBeamformerEnableTableDeviceObject(
    override val content: Array<BinauralBeamformerEnable>,
    private val offset: Int = 0
) : ArrayDeviceObject<BinauralBeamformerEnable> {
    /**
     * Computed once at construction. For example, content of 4 entries with offset 2 gives count 4
     * and offset 2.
     */
    override val selector: ElementSelector = ElementSelector(
        count = content.size,
        offset = offset
    )
    override val id: DeviceObjectId = DeviceObjectId.BINAURAL_BEAMFORMER_ENABLE_TABLE

    // Equality considers the content and the object id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as BinauralBeamformerEnableTableDeviceObject
        if (!Arrays.equals(content, other.content)) return false
        return id == other.id
    }

    /**
     * Mixes only content and id, matching equals, so objects that differ only in offset get the
     * same hash.
     */
    override fun hashCode(): Int {
        val result = Arrays.hashCode(content) * 31
        return id.hashCode() + result
    }
}
