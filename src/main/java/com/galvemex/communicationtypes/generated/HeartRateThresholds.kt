/*
 * Holds a moderate and a vigorous heart-rate threshold and converts them to and from a fixed
 * two-byte binary record. Each Short is wrapped in a UInt8 at construction, and serialize writes
 * those wrappers in field order into a StreamSerializableStream. The companion reads the same
 * order back, either as one record or as a run of records sliced from a shared stream. Equality,
 * hashing and text form use only the two Short values.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class HeartRateThresholds(
    public val moderateHeartRateThreshold: kotlin.Short,
    public val vigorousHeartRateThreshold: kotlin.Short,
    ) : StructureType {

    /**
     * Wrapper built once from the constructor value; Transient keeps it out of kotlinx
     * serialization, and serialize writes this wrapper rather than the raw Short.
     */
    @Transient
    private val _moderateHeartRateThreshold: UInt8 = UInt8(moderateHeartRateThreshold)
    @Transient
    private val _vigorousHeartRateThreshold: UInt8 = UInt8(vigorousHeartRateThreshold)

    companion object {
        const val SERIALIZED_BYTE_COUNT: Int = 2

        // Reads count consecutive records, taking SERIALIZED_BYTE_COUNT bytes from one shared
        // stream per record, so a count of 3 consumes six bytes; a count of 0 returns an empty
        // array.
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: com.galvemex.communicationtypes.controller.ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<HeartRateThresholds> {
            val list: kotlin.collections.MutableList<HeartRateThresholds> = mutableListOf()
            var stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: com.galvemex.communicationtypes.controller.ByteOrder = ByteOrder.LITTLE_ENDIAN): HeartRateThresholds {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Moderate is read before vigorous, matching the write order in serialize; changing
            // either order alone would swap the two values on a round trip.
            val _moderateHeartRateThreshold = UInt8.deserializeFrom(stream)
            val moderateHeartRateThreshold = _moderateHeartRateThreshold.get()
            val _vigorousHeartRateThreshold = UInt8.deserializeFrom(stream)
            val vigorousHeartRateThreshold = _vigorousHeartRateThreshold.get()

            return HeartRateThresholds(moderateHeartRateThreshold = moderateHeartRateThreshold, vigorousHeartRateThreshold = vigorousHeartRateThreshold)
        }

    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != HeartRateThresholds::class.java) return false

        other as HeartRateThresholds

        if (moderateHeartRateThreshold != other.moderateHeartRateThreshold) return false
        if (vigorousHeartRateThreshold != other.vigorousHeartRateThreshold) return false
        return true
    }

    public override fun serialize(byteOrder: com.galvemex.communicationtypes.controller.ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_moderateHeartRateThreshold)
        stream.serialize(_vigorousHeartRateThreshold)

        return stream.getBytes()
    }

    /**
     * Combines the two Shorts with multiplier 31, so 100 and 150 give 31*100+150 = 3250; it uses
     * the same fields that equals compares.
     */
    public override fun hashCode(): Int {
        var result = moderateHeartRateThreshold.hashCode()
        result = 31 * result + vigorousHeartRateThreshold.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeartRateThresholds(moderateHeartRateThreshold=$moderateHeartRateThreshold, vigorousHeartRateThreshold=$vigorousHeartRateThreshold)"
    }

}
