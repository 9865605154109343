/*
 * Holds eight classifier classes and eight operating-second counters and converts them to and from
 * a fixed binary layout. Construction derives wire-level arrays from the public ones. serialize
 * writes those wire arrays in field order, and the companion deserializers read them back in the
 * same order. equals, hashCode and toString are written by hand so that the array fields are
 * compared, hashed and printed by content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.get as getEnumValues
import com.galvemex.communicationtypes.controller.internal.get as getUnsignedValues
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DataLoggingGhostAutomatUsage constructor(
    val classes: Array<ClassifierClass>,
    val secondsOfOperationSinceLastLoggingReset: Array<Long>,
) : StructureType {
    // Wire representations used for the binary serialization, not part of the serial form
    @Transient
    private val _classes: Array<Enum8> = classes.map { Enum8(it.value) }.toTypedArray()
    /**
     * Built once at construction from each Long, in the same order as the public array, so
     * serialize does no conversion itself.
     */
    @Transient
    private val _secondsOfOperationSinceLastLoggingReset: Array<UInt32> =
        secondsOfOperationSinceLastLoggingReset.map { UInt32(it.toLong()) }.toTypedArray()

    /**
     * The classes block is written before the counters, and deserializeFrom reads them back in
     * that order; each block is written with a count of 8.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serializeArray(_classes, count = 8)
        stream.serializeArray(_secondsOfOperationSinceLastLoggingReset, count = 8)
        return stream.getBytes()
    }

    /**
     * Generated data-class equality would compare arrays by reference, so both fields use
     * contentEquals; two instances built from separately allocated but identical arrays are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null || this::class != other::class) {
            return false
        }

        other as DataLoggingGhostAutomatUsage

        if (!classes.contentEquals(other.classes)) return false
        if (!secondsOfOperationSinceLastLoggingReset.contentEquals(other.secondsOfOperationSinceLastLoggingReset)) return false

        return true
    }

    /**
     * Content hashes keep this consistent with equals; the leading zero term adds nothing, so the
     * result is the classes hash times 31 plus the counters hash.
     */
    override fun hashCode(): Int =
        0 * 31 +
        classes.contentHashCode() * 31 +
        secondsOfOperationSinceLastLoggingReset.contentHashCode()

    override fun toString(): String = "DataLoggingGhostAutomatUsage(classes=${classes.contentToString()}, secondsOfOperationSinceLastLoggingReset=${secondsOfOperationSinceLastLoggingReset.contentToString()})"

    companion object {
        const val CLASSES_COUNT: Int = 8
        const val SECONDS_OF_OPERATION_SINCE_LAST_LOGGING_RESET_COUNT: Int = 8
        const val SERIALIZED_BYTE_COUNT: Int = 40

        /**
         * Reads 8 enum values, then 8 unsigned values. The byte order defaults to little-endian,
         * while serialize takes it explicitly, so a round trip needs the same order on both sides.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingGhostAutomatUsage {
                val stream = StreamSerializableStream(bytes, byteOrder)
                return DataLoggingGhostAutomatUsage(
                    classes = ClassifierClass.createFromValues(
                        Enum8.deserializeArrayFrom(stream, 8).getEnumValues()
                    ),
                    secondsOfOperationSinceLastLoggingReset = UInt32.deserializeArrayFrom(stream, 8).getUnsignedValues()
                )
            }

        /**
         * Each iteration requests SERIALIZED_BYTE_COUNT bytes from one shared stream; count 3
         * makes three 40-byte requests, 120 bytes in all, and count 0 returns an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DataLoggingGhostAutomatUsage> {
                val stream = StreamSerializableStream(bytes, byteOrder)

                val list = ArrayList<DataLoggingGhostAutomatUsage>()
                repeat(count) {
                    list.add(
                        deserializeFrom(
                            stream.getBytes(SERIALIZED_BYTE_COUNT),
                            byteOrder = byteOrder
                        )
                    )
                }
                return list.toTypedArray()
            }
    }
}
