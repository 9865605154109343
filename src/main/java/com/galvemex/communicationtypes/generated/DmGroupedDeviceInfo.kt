/*
 * Converts a grouped device record between its Kotlin fields and a fixed 14-byte binary form.
 * deserializeFrom reads validity, eight device id entries, network id and transmitter type from a
 * stream in that order. serialize writes the same four fields back in the same order, using
 * wire-typed copies made when the object is built. deserializeArrayFrom slices a byte array into
 * consecutive 14-byte records. Equality and hashing compare the id array by content, so records
 * decoded from equal bytes match.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class DmGroupedDeviceInfo (
    public val validity: Validity,
    public val remoteDeviceId: Array<Short>,
    public val networkId: Long,
    public val transmitterType: DmDeviceType
) : StructureType {

    public companion object {
        /**
         * Byte width of one record; deserializeArrayFrom steps through its input by this amount,
         * so it must match what serialize writes.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 14

        public const val REMOTE_DEVICE_ID_COUNT: Int = 8

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): DmGroupedDeviceInfo {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val validity = Validity.createFromValue(Enum8.deserializeFrom(stream).get())
            val remoteDeviceId = UInt8.deserializeArrayFrom(stream, REMOTE_DEVICE_ID_COUNT).get()
            val networkId = UInt32.deserializeFrom(stream).get()
            val transmitterType = DmDeviceType.createFromValue(Enum8.deserializeFrom(stream).get())
            return DmGroupedDeviceInfo(
                    validity, remoteDeviceId, networkId, transmitterType)
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<DmGroupedDeviceInfo> {
            val deserialized = ArrayList<DmGroupedDeviceInfo>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // For count 3 the loop runs i = 0, 1, 2 and consumes 42 bytes; for count 0 the range
            // 0..-1 is empty and an empty array is returned.
            val lastIndex: Int = (count - 1)
            for (i in 0 .. lastIndex) {
                // Each record gets its own 14-byte slice, so deserializeFrom starts a fresh stream
                // at that record's first byte.
                deserialized.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return deserialized.toTypedArray()
        }
    }

    /**
     * Kept out of kotlinx serialization, so only the four constructor properties appear in that
     * form.
     */
    @Transient
    private val _validity: Enum8 = Enum8(validity.value)

    @Transient
    private val _remoteDeviceId: Array<UInt8> = remoteDeviceId.map { value -> UInt8(value) }.toTypedArray()

    @Transient
    private val _networkId: UInt32 = UInt32(networkId)

    @Transient
    private val _transmitterType: Enum8 = Enum8(transmitterType.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_validity)
        stream.serializeArray(_remoteDeviceId, REMOTE_DEVICE_ID_COUNT)
        stream.serialize(_networkId)
        // Field order here must mirror the read order in deserializeFrom.
        stream.serialize(_transmitterType)
        return stream.bytes
    }

    // The device id array is compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DmGroupedDeviceInfo

        if (validity != other.validity) return false
        if (!remoteDeviceId.contentEquals(other.remoteDeviceId)) return false
        if (networkId != other.networkId) return false
        return transmitterType == other.transmitterType
    }

    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + validity.hashCode()
        // contentHashCode keeps the hash consistent with the content comparison in equals.
        result = result * 31 + remoteDeviceId.contentHashCode()
        result = result * 31 + networkId.hashCode()
        result = result * 31 + transmitterType.hashCode()
        return result
    }
}
