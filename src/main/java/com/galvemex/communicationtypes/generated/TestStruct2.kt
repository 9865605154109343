/*
 * Holds one fixed-layout record of a scalar and ten fixed-size arrays, and converts it to and from
 * a byte array in a given byte order. At construction each public field is wrapped in its wire
 * type and kept in a transient field that kotlinx serialization skips. serialize writes the
 * wrapped fields in declaration order through one StreamSerializableStream. deserializeFrom reads
 * them back in the same order, using the companion counts as array lengths. deserializeArrayFrom
 * splits a buffer into SERIALIZED_BYTE_COUNT-sized slices and decodes each slice as one record.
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
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TestStruct2(
    val uInt8Scalar: Short,
    val enumArray: Array<DataloggingItem>,
    val uInt8Array: Array<Short>,
    val sInt8Array: Array<Byte>,
    val uInt16Array: Array<Int>,
    val sInt16Array: Array<Short>,
    val uInt24Array: Array<Int>,
    val sInt24Array: Array<Int>,
    val uInt32Array: Array<Long>,
    val sInt32Array: Array<Int>,
    val bool8Array: Array<Boolean>,
) : StructureType {

    // wire representations, kept out of the kotlinx serialization
    @Transient
    private val _uInt8Scalar: UInt8 =
        UInt8(uInt8Scalar)
    /**
     * Each enum is reduced to its value field for the wire, and deserializeFrom maps the values
     * back through DataloggingItem.createFromValues.
     */
    @Transient
    private val _enumArray: Array<Enum8> =
        enumArray.map { element: DataloggingItem -> Enum8(element.value) }
            .toTypedArray()
    @Transient
    private val _uInt8Array: Array<UInt8> =
        uInt8Array.map { element: Short -> UInt8(element) }.toTypedArray()
    @Transient
    private val _sInt8Array: Array<SInt8> =
        sInt8Array.map { element: Byte -> SInt8(element) }.toTypedArray()
    @Transient
    private val _uInt16Array: Array<UInt16> =
        uInt16Array.map { element: Int -> UInt16(element) }.toTypedArray()
    @Transient
    private val _sInt16Array: Array<SInt16> =
        sInt16Array.map { element: Short -> SInt16(element) }.toTypedArray()
    @Transient
    private val _uInt24Array: Array<UInt24> =
        uInt24Array.map { element: Int -> UInt24(element) }.toTypedArray()
    @Transient
    private val _sInt24Array: Array<SInt24> =
        sInt24Array.map { element: Int -> SInt24(element) }.toTypedArray()
    @Transient
    private val _uInt32Array: Array<UInt32> =
        uInt32Array.map { element: Long -> UInt32(element) }.toTypedArray()
    @Transient
    private val _sInt32Array: Array<SInt32> =
        sInt32Array.map { element: Int -> SInt32(element) }.toTypedArray()
    @Transient
    private val _bool8Array: Array<Bool8> =
        bool8Array.map { element: Boolean -> Bool8(element) }.toTypedArray()


    /**
     * The write order here is the wire layout, and deserializeFrom must read fields in the same
     * sequence. Reordering, adding or resizing a field needs both methods and
     * SERIALIZED_BYTE_COUNT changed together.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serialized = StreamSerializableStream(byteOrder = byteOrder)

        serialized.serialize(_uInt8Scalar)

        // Each array is written with its fixed companion count, so the length on the wire comes
        // from the constant.
        serialized.serializeArray(_enumArray, ENUM_ARRAY_COUNT)

        serialized.serializeArray(_uInt8Array, U_INT8_ARRAY_COUNT)

        serialized.serializeArray(_sInt8Array, S_INT8_ARRAY_COUNT)

        serialized.serializeArray(_uInt16Array, U_INT16_ARRAY_COUNT)

        serialized.serializeArray(_sInt16Array, S_INT16_ARRAY_COUNT)

        serialized.serializeArray(_uInt24Array, U_INT24_ARRAY_COUNT)

        serialized.serializeArray(_sInt24Array, S_INT24_ARRAY_COUNT)

        serialized.serializeArray(_uInt32Array, U_INT32_ARRAY_COUNT)

        serialized.serializeArray(_sInt32Array, S_INT32_ARRAY_COUNT)

        serialized.serializeArray(_bool8Array, BOOL8_ARRAY_COUNT)

        return serialized.bytes
    }

    /**
     * Overridden because the data-class default would compare arrays by reference. contentEquals
     * makes two records with equal element values equal. The transient wire fields are left out
     * because they are derived from the public fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TestStruct2

        if (uInt8Scalar != other.uInt8Scalar) return false
        if (!enumArray.contentEquals(other.enumArray)) return false
        if (!uInt8Array.contentEquals(other.uInt8Array)) return false
        if (!sInt8Array.contentEquals(other.sInt8Array)) return false
        if (!uInt16Array.contentEquals(other.uInt16Array)) return false
        if (!sInt16Array.contentEquals(other.sInt16Array)) return false
        if (!uInt24Array.contentEquals(other.uInt24Array)) return false
        if (!sInt24Array.contentEquals(other.sInt24Array)) return false
        if (!uInt32Array.contentEquals(other.uInt32Array)) return false
        if (!sInt32Array.contentEquals(other.sInt32Array)) return false
        if (!bool8Array.contentEquals(other.bool8Array)) return false

        return true
    }

    /**
     * Combines the same fields in the same order as equals, using content hashes so that records
     * equal under equals get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = uInt8Scalar.hashCode()
        result = 31 * result + enumArray.contentHashCode()
        result = 31 * result + uInt8Array.contentHashCode()
        result = 31 * result + sInt8Array.contentHashCode()
        result = 31 * result + uInt16Array.contentHashCode()
        result = 31 * result + sInt16Array.contentHashCode()
        result = 31 * result + uInt24Array.contentHashCode()
        result = 31 * result + sInt24Array.contentHashCode()
        result = 31 * result + uInt32Array.contentHashCode()
        result = 31 * result + sInt32Array.contentHashCode()
        result = 31 * result + bool8Array.contentHashCode()
        return result
    }

    companion object {

        /**
         * These lengths fix how many elements of each array are written and read, so they define
         * the wire layout together with the field order.
         */
        const val ENUM_ARRAY_COUNT = 2
        const val U_INT8_ARRAY_COUNT = 5
        const val S_INT8_ARRAY_COUNT = 3
        const val U_INT16_ARRAY_COUNT = 2
        const val S_INT16_ARRAY_COUNT = 3
        const val U_INT24_ARRAY_COUNT = 4
        const val S_INT24_ARRAY_COUNT = 2
        const val U_INT32_ARRAY_COUNT = 1
        const val S_INT32_ARRAY_COUNT = 3
        const val BOOL8_ARRAY_COUNT = 5


        /**
         * This is the byte length of one record, and deserializeArrayFrom uses it as the stride
         * between records. It must match what serialize writes for one instance, or every record
         * after the first is read from the wrong offset.
         */
        const val SERIALIZED_BYTE_COUNT = 60

        /**
         * Reads from the start of bytes. The default byte order is little-endian, while serialize
         * has no default, so a caller that wrote big-endian must pass that order here too.
         */
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): TestStruct2 {
            val stream = StreamSerializableStream(
                inputBytes = bytes,
                byteOrder = byteOrder,
            )

            // The arguments follow the constructor order, and each one consumes the next bytes of
            // the same stream. Their order must mirror serialize.
            return TestStruct2(
                UInt8.deserializeFrom(stream).get(),
                DataloggingItem.createFromValues(
                    Enum8.deserializeArrayFrom(stream, ENUM_ARRAY_COUNT).get(),
                ),
                UInt8.deserializeArrayFrom(stream, U_INT8_ARRAY_COUNT).get(),
                SInt8.deserializeArrayFrom(stream, S_INT8_ARRAY_COUNT).get(),
                UInt16.deserializeArrayFrom(stream, U_INT16_ARRAY_COUNT).get(),
                SInt16.deserializeArrayFrom(stream, S_INT16_ARRAY_COUNT).get(),
                UInt24.deserializeArrayFrom(stream, U_INT24_ARRAY_COUNT).get(),
                SInt24.deserializeArrayFrom(stream, S_INT24_ARRAY_COUNT).get(),
                UInt32.deserializeArrayFrom(stream, U_INT32_ARRAY_COUNT).get(),
                SInt32.deserializeArrayFrom(stream, S_INT32_ARRAY_COUNT).get(),
                Bool8.deserializeArrayFrom(stream, BOOL8_ARRAY_COUNT).get(),
            )
        }

        /**
         * Decodes count consecutive records from one buffer in the given byte order.
         */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<TestStruct2> {
            val elements = ArrayList<TestStruct2>()
            val stream = StreamSerializableStream(
                inputBytes = bytes,
                byteOrder = byteOrder,
            )

            // Each pass asks the outer stream for SERIALIZED_BYTE_COUNT bytes and decodes them
            // with a fresh stream. For count 3 that is three 60-byte slices, 180 bytes in all. A
            // count of zero returns an empty array.
            for (index in 0 until count)
                elements.add(
                    deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                )

            return elements.toTypedArray()
        }
    }
}
