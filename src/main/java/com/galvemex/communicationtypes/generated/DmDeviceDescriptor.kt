/*
 * Describes one device entry as a device type, a network id and a validity value, and converts it
 * to and from bytes. Construction wraps each field in an Enum8 or UInt32 encoder, and serialize
 * writes those encoders in a fixed order. The companion reads the same order back.
 * deserializeArrayFrom slices a buffer into fixed-size chunks and decodes each chunk separately.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DmDeviceDescriptor(
    val deviceType: DmDeviceType,
    val networkId: Long,
    val validity: Validity
) : StructureType {
    /**
     * The encoder wrappers are derived once from the public fields and marked Transient, so
     * kotlinx serialization skips them; only serialize reads them.
     */
    @Transient
    private val _deviceType: Enum8 = Enum8(deviceType.value)

    @Transient
    private val _networkId: UInt32 = UInt32(networkId)

    @Transient
    private val _validity: Enum8 = Enum8(validity.value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other == null) || (this::class != other::class)) return false

        other as DmDeviceDescriptor

        // Only the three public fields are compared, because the Transient wrappers are derived
        // from them.
        if (deviceType != other.deviceType) return false
        if (networkId != other.networkId) return false
        return validity == other.validity
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + networkId.hashCode()
        return 31 * result + validity.hashCode()
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // The write order deviceType, networkId, validity must match the read order in
        // deserializeFrom, or the values decode into the wrong fields.
        val serializableStream = StreamSerializableStream(byteOrder = byteOrder)
        serializableStream.serialize(_deviceType)
        serializableStream.serialize(_networkId)
        serializableStream.serialize(_validity)
        return serializableStream.bytes
    }

    override fun toString(): String {
        return "DmDeviceDescriptor(" +
                "deviceType=" +
                "${deviceType}, " +
                "networkId=" +
                "${networkId}, " +
                "validity=" +
                "${validity}" +
                ")"
    }

    companion object {
        /**
         * The byte stride for one encoded descriptor when reading arrays; it has to equal the
         * length serialize produces for one instance.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 6

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<DmDeviceDescriptor> {
            val result = ArrayList<DmDeviceDescriptor>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next SERIALIZED_BYTE_COUNT bytes, so a count of 3 consumes bytes
            // 0 through 17 in three 6-byte chunks, and a count of 0 returns an empty array.
            for (i in 0 until count) {
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): DmDeviceDescriptor {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Fields are read in the same order serialize writes them, and createFromValue maps
            // each raw enum value back to its enum type.
            val _deviceType: DmDeviceType =
                DmDeviceType.createFromValue(Enum8.deserializeFrom(stream).get())
            val _networkId: Long = UInt32.deserializeFrom(stream).get()
            val _validity: Validity =
                Validity.createFromValue(Enum8.deserializeFrom(stream).get())
            return DmDeviceDescriptor(
                deviceType = _deviceType,
                networkId = _networkId,
                validity = _validity
            )
        }
    }
}
