/*
 * Holds one hours-of-operation count and converts it to and from a two-byte unsigned 16-bit wire
 * form through StreamSerializableStream. serialize writes that single field in the caller's byte
 * order. The companion rebuilds either one record or a run of fixed-size records, and reads
 * little-endian unless told otherwise.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DataLoggingAcclimatization(
    val automaticAcclimatizationHoursOfOperation: Int,
) : StructureType {

    /**
     * Built once at construction and excluded from kotlinx serialization, so serialized output
     * carries only the plain Int while the binary path uses this UInt16 wrapper.
     */
    @Transient
    private val _automaticAcclimatizationHoursOfOperation = UInt16(value =  automaticAcclimatizationHoursOfOperation)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(type = this._automaticAcclimatizationHoursOfOperation)

        return stream.getBytes()
    }

    companion object {
        /**
         * Equals the width of the one UInt16 field; deserializeArrayFrom uses it to cut each
         * record from the shared stream.
         */
        const val SERIALIZED_BYTE_COUNT = 2

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DataLoggingAcclimatization> {
            val list = ArrayList<DataLoggingAcclimatization>()
            val stream = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)
            // Each pass consumes the next two bytes, so a count of 3 reads six bytes, and a count
            // of 0 returns an empty array.
            for (i in 0 until count) {
                list.add(element = deserializeFrom(bytes = stream.getBytes(sizeBytes = SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }
            return list.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingAcclimatization {
            val stream = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)

            // get() turns the decoded UInt16 back into the Int the constructor takes.
            val automaticAcclimatizationHoursOfOperation = UInt16.deserializeFrom(stream = stream).get()

            return DataLoggingAcclimatization(
                automaticAcclimatizationHoursOfOperation = automaticAcclimatizationHoursOfOperation,
            )
        }
    }
}
