/*
 * Converts one impedance record of 16 values to and from bytes in a chosen byte order. Values are
 * kept as Int for callers and as a UInt16 copy made at construction for writing. The companion
 * reads a single record or slices a buffer into consecutive 32-byte records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ImplantImpedanceMeasurementData(
    val impedances: Array<Int>,
) : StructureType {
    @Transient
    private val _impedances: Array<UInt16> = impedances.map { UInt16(it) }.toTypedArray()

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Writes 16 entries, the same count deserializeFrom reads back.
        stream.serializeArray(_impedances, 16)
        return stream.bytes
    }

    companion object {
        /**
         * 16 values of two bytes each give 32.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 32
        const val IMPEDANCES_COUNT: Int = 16

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ImplantImpedanceMeasurementData> {
            val list = ArrayList<ImplantImpedanceMeasurementData>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            // The shared stream advances 32 bytes per record, so count 3 consumes bytes 0 to 95,
            // and count 0 yields an empty array.
            repeat(count) {
                list.add(this.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return list.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ImplantImpedanceMeasurementData {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return ImplantImpedanceMeasurementData(
                impedances = UInt16.deserializeArrayFrom(stream, IMPEDANCES_COUNT).get()
            )
        }
    }

    /**
     * Overridden because a data class compares Array properties by reference; this compares
     * elements and ignores the derived _impedances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ImplantImpedanceMeasurementData

        if (!impedances.contentEquals(other.impedances)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (impedances.contentHashCode())
        return result
    }
}
