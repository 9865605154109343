/*
 * Encodes and decodes a fixed-size binary record made of two signed sequence numbers and an
 * element count. The constructor wraps each Int in SInt32 or UInt16 helpers that kotlinx
 * serialization skips. serialize writes those helpers to a StreamSerializableStream in declaration
 * order, and deserializeFrom reads them back in the same order. deserializeArrayFrom splits one
 * buffer into count records by taking SERIALIZED_BYTE_COUNT bytes per record from a shared stream.
 * Both decoders default to little-endian.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt32
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class RollingLogStatus(
    val newestSeqNo: Int,
    val oldestSeqNo: Int,
    val arrayElementCount: Int,
) : StructureType {

    /**
     * These are marked Transient so that kotlinx serialization sees only the three Int properties,
     * while the wrappers serve the binary form.
     */
    @Transient
    private val _newestSeqNo: SInt32 = SInt32(newestSeqNo)

    @Transient
    private val _oldestSeqNo: SInt32 = SInt32(oldestSeqNo)

    @Transient
    private val _arrayElementCount: UInt16 = UInt16(arrayElementCount)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // The write order here must match the read order in deserializeFrom, or values end up in
        // the wrong fields.
        stream.serialize(_newestSeqNo)
        stream.serialize(_oldestSeqNo)
        stream.serialize(_arrayElementCount)
        return stream.bytes
    }

    companion object {

        /**
         * This must equal the byte count that serialize produces, because deserializeArrayFrom
         * uses it as the per-record stride, so three records span 30 bytes.
         */
        const val SERIALIZED_BYTE_COUNT = 10

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<RollingLogStatus> {
            val array = ArrayList<RollingLogStatus>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return array.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): RollingLogStatus {
            val stream = StreamSerializableStream(bytes, byteOrder)
            var newestSeqNo: Int
            run {
                val value: SInt32 = SInt32.deserializeFrom(stream)
                newestSeqNo = value.get()
            }
            var oldestSeqNo: Int
            run {
                val value: SInt32 = SInt32.deserializeFrom(stream)
                oldestSeqNo = value.get()
            }
            var arrayElementCount: Int
            run {
                val value: UInt16 = UInt16.deserializeFrom(stream)
                arrayElementCount = value.get()
            }
            return RollingLogStatus(newestSeqNo, oldestSeqNo, arrayElementCount)
        }
    }
}
