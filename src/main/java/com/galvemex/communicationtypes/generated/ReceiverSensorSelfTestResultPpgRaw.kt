/*
 * Holds four readings and converts them to and from raw bytes. Each Long is wrapped in a UInt32 at
 * construction. serialize writes the four values in declaration order through a
 * StreamSerializableStream, and the companion reads them back in that same order, so both sides
 * must keep the field order in step. deserializeArrayFrom cuts a buffer into fixed-size records
 * and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ReceiverSensorSelfTestResultPpgRaw(
        val led1: Long,
        val led2: Long,
        val led3: Long,
        val ambient: Long,
) : StructureType {
    @Transient
    private val _led1: UInt32 = UInt32(led1)
    @Transient
    private val _led2: UInt32 = UInt32(led2)
    @Transient
    private val _led3: UInt32 = UInt32(led3)
    @Transient
    private val _ambient: UInt32 = UInt32(ambient)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(this._led1)
        stream.serialize(this._led2)
        stream.serialize(this._led3)
        stream.serialize(this._ambient)
        return stream.getBytes()
    }

    companion object {
        /**
         * Four UInt32 fields of four bytes each give 16 bytes per record.
         */
        const val SERIALIZED_BYTE_COUNT = 4 * 4
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ReceiverSensorSelfTestResultPpgRaw {
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)
            val led1 = UInt32.deserializeFrom(stream).get()
            val led2 = UInt32.deserializeFrom(stream).get()
            val led3 = UInt32.deserializeFrom(stream).get()
            val ambient = UInt32.deserializeFrom(stream).get()
            return ReceiverSensorSelfTestResultPpgRaw(led1, led2, led3, ambient)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ReceiverSensorSelfTestResultPpgRaw> {
            val list = ArrayList<ReceiverSensorSelfTestResultPpgRaw>()
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)
            for (index in 0..<count) {
                // Each pass takes the next 16 bytes from the shared stream, so the third record
                // starts at byte 32.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
