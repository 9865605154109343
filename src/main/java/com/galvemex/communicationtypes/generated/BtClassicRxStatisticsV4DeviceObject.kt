/*
 * Wraps a run of Blob100Bytes elements as the BT_CLASSIC_RX_STATISTICS_V4 array device object. The
 * selector comes from the element count and the given offset, and serialization is the inherited
 * ArrayDeviceObject implementation.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class BtClassicRxStatisticsV4DeviceObject(
    override val content: Array<Blob100Bytes>,
    private val offset: Int = 0,
) : ArrayDeviceObject<Blob100Bytes> {

    /**
     * count is taken from content.size at construction and cannot be set on its own. Three blobs
     * at offset 0 yield count 3, offset 0.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)

    override val id: DeviceObjectId = DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V4

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = super.serialize(byteOrder)

    // Arrays are compared element by element; the offset is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BtClassicRxStatisticsV4DeviceObject
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    /**
     * Built from the same two values equals compares, so offset never affects the hash.
     */
    override fun hashCode(): Int = 31 * content.contentHashCode() + id.hashCode()

    override fun toString(): String =
        "BtClassicRxStatisticsV4DeviceObject(content=${content.contentToString()}, offset=$offset)"
}
