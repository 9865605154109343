/*
 * Converts a fixed-layout binary record of ten scalar fields to and from bytes. Decoding reads the
 * fields one after another from a StreamSerializableStream. Encoding writes codec wrappers to a
 * fresh stream, and those wrappers are built once when the object is constructed. Both directions
 * walk the fields in declaration order, so that order must stay the same in both.
 * SERIALIZED_BYTE_COUNT must equal the summed field widths, because array decoding slices the
 * input by that count.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.SInt24
import com.galvemex.communicationtypes.controller.internal.SInt32
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Each unsigned field is held in the next wider Kotlin type (Short for 8-bit, Int for 16- and
 * 24-bit, Long for 32-bit), so its full unsigned range fits without going negative.
 */
@Serializable
data class TestStruct1 (
    val enumScalar: ErrorCode,
    val uInt8Scalar: Short,
    val sInt8Scalar: Byte,
    val uInt16Scalar: Int,
    val sInt16Scalar: Short,
    val uInt24Scalar: Int,
    val sInt24Scalar: Int,
    val uInt32Scalar: Long,
    val sInt32Scalar: Int,
    val bool8Scalar: Boolean
) : StructureType {

    companion object {

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): TestStruct1 {
            val stream: StreamSerializableStream = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)
            // Kotlin evaluates the arguments in the order they are written, so each codec consumes
            // the next bytes of the shared stream in declaration order. The enum is read as a raw
            // 8-bit value and mapped through ErrorCode.createFromValue.
            return TestStruct1(enumScalar = ErrorCode.createFromValue(Enum8.deserializeFrom(stream = stream).get()), uInt8Scalar = UInt8.deserializeFrom(stream = stream).get(), sInt8Scalar = SInt8.deserializeFrom(stream = stream).get(), uInt16Scalar = UInt16.deserializeFrom(stream = stream).get(), sInt16Scalar = SInt16.deserializeFrom(stream = stream).get(), uInt24Scalar = UInt24.deserializeFrom(stream = stream).get(), sInt24Scalar = SInt24.deserializeFrom(stream = stream).get(), uInt32Scalar = UInt32.deserializeFrom(stream = stream).get(), sInt32Scalar = SInt32.deserializeFrom(stream = stream).get(), bool8Scalar = Bool8.deserializeFrom(stream = stream).get())
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<TestStruct1> {
            val elements = ArrayList<TestStruct1>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each element is decoded from its own slice of SERIALIZED_BYTE_COUNT bytes taken
                // from one advancing stream. With count 3, the loop consumes 3 × 22 = 66 bytes.
                elements.add(deserializeFrom(bytes = stream.getBytes(sizeBytes = SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }
            return elements.toTypedArray()
        }

        /**
         * Sums the field widths in declaration order: 1+1+1+2+2+3+3+4+4+1 = 22 bytes.
         */
        const val SERIALIZED_BYTE_COUNT = 1+1+1+2+2+3+3+4+4+1
    }

    @Transient private val enumScalar_ = Enum8(value = enumScalar.value)
    @Transient private val uInt8Scalar_ = UInt8(value = uInt8Scalar)
    @Transient private val sInt8Scalar_ = SInt8(value = sInt8Scalar)
    @Transient private val uInt16Scalar_ = UInt16(value = uInt16Scalar)
    @Transient private val sInt16Scalar_ = SInt16(value = sInt16Scalar)
    @Transient private val uInt24Scalar_ = UInt24(value = uInt24Scalar)
    @Transient private val sInt24Scalar_ = SInt24(value = sInt24Scalar)
    @Transient private val uInt32Scalar_ = UInt32(value = uInt32Scalar)
    @Transient private val sInt32Scalar_ = SInt32(value = sInt32Scalar)
    @Transient private val bool8Scalar_ = Bool8(value = bool8Scalar)

    /**
     * Writes the fields in the same order that deserializeFrom reads them, so a byte array
     * produced here decodes back with the same byteOrder.
     */
    override fun serialize(byteOrder: ByteOrder) : Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(type = enumScalar_)
        stream.serialize(type = uInt8Scalar_)
        stream.serialize(type = sInt8Scalar_)
        stream.serialize(type = uInt16Scalar_)
        stream.serialize(type = sInt16Scalar_)
        stream.serialize(type = uInt24Scalar_)
        stream.serialize(type = sInt24Scalar_)
        stream.serialize(type = uInt32Scalar_)
        stream.serialize(type = sInt32Scalar_)
        stream.serialize(type = bool8Scalar_)
        return stream.bytes
    }
}
