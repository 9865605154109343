/*
 * Wraps a ReceiverSensorIdentification so it can be written to and read from a one-byte binary
 * field. Serializing passes the cached Enum8 through a StreamSerializableStream in the chosen byte
 * order. Deserializing reads an Enum8 back and resolves its number through
 * ReceiverSensorIdentification.createFromValue.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ReceiverSensorIdentificationBox(
    public val receiverSensorIdentification: ReceiverSensorIdentification
) : StructureType {
    @Transient
    private val _receiverSensorIdentification: Enum8 = Enum8(receiverSensorIdentification.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = StreamSerializableStream(byteOrder = byteOrder).apply {
        serialize(_receiverSensorIdentification)
    }.getBytes()

    /**
     * Equality and hashing look only at the enum, since the Enum8 field is fully determined by it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ReceiverSensorIdentificationBox
        return receiverSensorIdentification == other.receiverSensorIdentification
    }

    override fun hashCode(): Int = receiverSensorIdentification.hashCode()

    public companion object {
        // Each box occupies exactly one byte, which is the stride deserializeArrayFrom uses.
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ReceiverSensorIdentificationBox> {
            val result = ArrayList<ReceiverSensorIdentificationBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Takes consecutive one-byte slices from a single stream, so element i comes from byte
            // i. A count of zero yields an empty array.
            repeat(count) {
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): ReceiverSensorIdentificationBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return ReceiverSensorIdentificationBox(
                ReceiverSensorIdentification.createFromValue(Enum8.deserializeFrom(stream).get())
            )
        }
    }
}
