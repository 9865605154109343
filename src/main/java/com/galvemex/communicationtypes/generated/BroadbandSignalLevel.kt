package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.SignalLevel
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Level data of a signal
 *
 */
@Serializable
public data class BroadbandSignalLevel(
    /**
     * Type of signal measured
     *
     */
    public val signalType: BroadbandSignal,
    /**
     * Actual signal level
     *
     */
    public val actualLevel: SignalLevel,
    /**
     * Average signal level
     *
     */
    public val averageLevel: SignalLevel,
    /**
     * Signal variance
     *
     */
    public val variance: SignalLevel,
    /**
     * Minimum signal level
     *
     */
    public val minLevel: SignalLevel,
    /**
     * Maximum signal level
     *
     */
    public val maxLevel: SignalLevel,
) : StructureType {

    /**
     * These raw copies are computed once at construction and left out of kotlinx serialization.
     * Only the byte serializer uses them.
     */
    @Transient
    private val _signalType: Enum8 = Enum8(this.signalType.value)

    @Transient
    private val _actualLevel: UInt8 = this.actualLevel.rawValue

    @Transient
    private val _averageLevel: UInt8 = this.averageLevel.rawValue

    @Transient
    private val _variance: UInt8 = this.variance.rawValue

    @Transient
    private val _minLevel: UInt8 = this.minLevel.rawValue

    @Transient
    private val _maxLevel: UInt8 = this.maxLevel.rawValue

    /**
     * Serializes the struct to a byte array according to the provided byte order
     *
     * @param byteOrder The byte order used for serialization.
     */
    override fun serialize(`byteOrder`: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // The write order must match the read order in deserializeFrom: type, actual, average,
        // variance, min, max.
        stream.serialize(_signalType)
        stream.serialize(_actualLevel)
        stream.serialize(_averageLevel)
        stream.serialize(_variance)
        stream.serialize(_minLevel)
        stream.serialize(_maxLevel)

        return stream.bytes
    }

    public companion object {
        /**
         * Six bytes: one for the Enum8 signal type and one for each of the five UInt8 levels. For
         * example, an array of 3 entries takes 18 bytes. This must change whenever a field is
         * added or resized.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 6

        /**
         * Deserializes a BroadbandSignalLevel from the incoming bytes according to the provided byte order
         *
         * @param bytes The byte array that contains the data of one BroadbandSignalLevel.
         * @param byteOrder The byte order used for serialization.
         */
        public fun deserializeFrom(bytes: Array<Byte>, `byteOrder`: ByteOrder = ByteOrder.LITTLE_ENDIAN):
            BroadbandSignalLevel {
            // Every field is a single byte, so byte order does not change the layout here.
            val stream = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)

            // Kotlin evaluates arguments in the order they are written, not in parameter order.
            // Swapping these named arguments would change which byte fills which field.
            return BroadbandSignalLevel(signalType = BroadbandSignal.createFromValue(Enum8.deserializeFrom(stream).get()),
                    actualLevel = SignalLevel(UInt8.deserializeFrom(stream)), averageLevel =
                    SignalLevel(UInt8.deserializeFrom(stream)), variance = SignalLevel(UInt8.deserializeFrom(stream)),
                    minLevel = SignalLevel(UInt8.deserializeFrom(stream)), maxLevel =
                    SignalLevel(UInt8.deserializeFrom(stream)))
        }

        /**
         * Returns an array of BroadbandSignalLevel from the incoming bytes according to the provided byte order
         *
         * @param bytes The byte array that contains count related data structures.
         * @param count The count of related data structures.
         * @param byteOrder The byte order used for serialization.
         */
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            `byteOrder`: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<BroadbandSignalLevel> {
            val array = ArrayList<BroadbandSignalLevel>()

            val stream = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)

            (0 until count).forEach {
                // Each element is decoded from its own fixed 6-byte slice, so every entry starts
                // on a 6-byte boundary. A count of zero returns an empty array.
                array.add(deserializeFrom(bytes = stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder =
                        byteOrder))
            }

            return array.toTypedArray()
        }
    }
}
