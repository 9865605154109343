/*
 * Holds one heart-rate measurement record and converts it to and from a fixed binary layout.
 * Construction wraps each property in a wire type held in transient fields. serialize writes those
 * fields in order through a StreamSerializableStream, and deserializeFrom reads them back in the
 * same order. deserializeArrayFrom cuts a buffer into slices of SERIALIZED_BYTE_COUNT bytes and
 * decodes each slice as one record.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Percent
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class HeartRateMeasurementsTable(
    val bootCycleId: Long,
    val startTime: Int,
    val heartRate: Short,
    val qualityFactor: Percent,
    val measurementMode: HeartRateMeasurementMode,
): StructureType {

    /**
     * The wire-type wrappers are built once per instance from the constructor values, and
     * Transient keeps kotlinx.serialization from including them; only serialize reads them.
     */
    @Transient
    private val _bootCycleId = UInt32(bootCycleId)
    @Transient
    private val _startTime = com.galvemex.communicationtypes.controller.internal.UInt24(startTime)
    @Transient
    private val _heartRate = UInt8(heartRate)
    @Transient
    private val _qualityFactor = qualityFactor.rawValue
    @Transient
    private val _measurementMode = Enum8(measurementMode.value)

    /**
     * The data structure as byte array.
     *
     * @param byteOrder Specifies whether the fields of this structure must be
     *        serialized as little or big endian bytes.
     */
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        with(stream) {
            // This field order is the binary layout, and deserializeFrom reads the same five
            // fields in the same order, so reordering one side alone scrambles decoded records.
            serialize(_bootCycleId)
            serialize(_startTime)
            serialize(_heartRate)
            serialize(_qualityFactor)
            serialize(_measurementMode)
        }
        return stream.bytes
    }

    override fun hashCode(): Int {
        // Combines the five constructor properties with the usual 31 multiplier. These are the
        // properties the data-class equals compares, so equal records hash equal, and the
        // transient wrappers play no part.
        var result = bootCycleId.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + heartRate.hashCode()
        result = 31 * result + qualityFactor.hashCode()
        result = 31 * result + measurementMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeartRateMeasurementsTable(bootCycleId=${bootCycleId}, startTime=${startTime}, heartRate=${heartRate}, qualityFactor=${qualityFactor}, measurementMode=${measurementMode})"
    }

    public companion object {

        /**
         * Size of one record in bytes; deserializeArrayFrom steps through its buffer by this
         * amount, so it must match what serialize writes.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 10

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): HeartRateMeasurementsTable {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val bootCycleId = UInt32.deserializeFrom(stream).get()
            val startTime = UInt24.deserializeFrom(stream).get()
            val heartRate = UInt8.deserializeFrom(stream).get()
            val qualityFactor = Percent(UInt8.deserializeFrom(stream))
            val measurementMode = HeartRateMeasurementMode.createFromValue(Enum8.deserializeFrom(stream).get())
            val result = HeartRateMeasurementsTable(
                bootCycleId,
                startTime,
                heartRate,
                qualityFactor,
                measurementMode
            )
            return result
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<HeartRateMeasurementsTable> {
            val array = ArrayList<HeartRateMeasurementsTable>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each pass takes the next SERIALIZED_BYTE_COUNT bytes, so item i starts at offset
                // 10 * i, and the third record starts at 20; a count of zero returns an empty
                // array.
                val item = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                array.add(item)
            }
            return array.toTypedArray()
        }
    }
}
