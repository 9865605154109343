package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.Q0_15
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Coherence estimates from Smooth Beamformer
 */
@Serializable
public data class PrinceDp1SbfCoherence(
    val binauralCoherenceEstimate: Q0_15,
    val monauralCoherenceEstimate: Q0_15)
    : StructureType {

    @Transient
    private val _binauralCoherenceEstimate: SInt16 = binauralCoherenceEstimate.rawValue
    @Transient
    private val _monauralCoherenceEstimate: SInt16 = monauralCoherenceEstimate.rawValue

    /**
     * The binaural value is written first. deserializeFrom relies on this order.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_binauralCoherenceEstimate)
        stream.serialize(_monauralCoherenceEstimate)
        return stream.bytes
    }

    /**
     * Only the two Q0_15 properties are compared, not the cached raw fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PrinceDp1SbfCoherence

        if (binauralCoherenceEstimate != other.binauralCoherenceEstimate) return false
        if (monauralCoherenceEstimate != other.monauralCoherenceEstimate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + binauralCoherenceEstimate.hashCode()
        result = 31 * result + monauralCoherenceEstimate.hashCode()
        return result
    }

    public companion object {

        /**
         * Two SInt16 fields at two bytes each.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 4

        /**
         * Reads count records in sequence from one stream, each SERIALIZED_BYTE_COUNT bytes long.
         * For example, count 3 consumes bytes 0 through 11.
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<PrinceDp1SbfCoherence> {
            val deserializedValues = ArrayList<PrinceDp1SbfCoherence>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (index in 0 until count) {
                deserializedValues.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return deserializedValues.toTypedArray()
        }

        /**
         * The bytes are read as binaural and then monaural, mirroring serialize.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): PrinceDp1SbfCoherence {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val binauralCoherenceEstimate = Q0_15(SInt16.deserializeFrom(stream))
            val monauralCoherenceEstimate = Q0_15(SInt16.deserializeFrom(stream))
            return PrinceDp1SbfCoherence(binauralCoherenceEstimate, monauralCoherenceEstimate)
        }
    }
}
