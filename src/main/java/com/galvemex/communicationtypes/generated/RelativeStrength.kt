/*
 * Holds a strength delta and converts it to and from its one-byte signed wire form. serialize
 * writes the cached raw SInt8 through a stream in the chosen byte order. The companion reads
 * values back, either from one buffer or by slicing fixed-size records from a longer buffer.
 * Equality and hashing use only strengthDelta.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.StrengthDelta
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class RelativeStrength(
    public val strengthDelta: StrengthDelta) : StructureType {
    // Raw wire value, derived from strengthDelta and not serialized itself
    @Transient
    private val _strengthDelta: SInt8 = strengthDelta.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val valueBytes = StreamSerializableStream(byteOrder = byteOrder)
        valueBytes.serialize(this._strengthDelta)
        return valueBytes.getBytes()
    }

    /**
     * Only strengthDelta is compared, because the transient raw field is always derived from it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RelativeStrength
        if (strengthDelta != other.strengthDelta) return false
        return true
    }

    override fun hashCode(): Int {
        // Starting at 0 and adding a single field's hash gives strengthDelta's hash, which keeps
        // hashing consistent with equals.
        var result = 0
        result += strengthDelta.hashCode()
        return result
    }

    public companion object {
        /**
         * There is one SInt8 field, so each record is one byte long.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * Reads count records in order from one shared stream. For example, count 3 takes bytes 0,
         * 1 and 2 as three separate records, and count 0 returns an empty array.
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<RelativeStrength> {
            val result = ArrayList<RelativeStrength>()
            val valuePickupData = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)
            for (i in 0 until count) {
                result.add(RelativeStrength.deserializeFrom(bytes = valuePickupData.getBytes(sizeBytes = RelativeStrength.SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }
            return result.toTypedArray()
        }

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): RelativeStrength {
            val valuePickupData = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)
            // Decodes the raw signed byte and rebuilds the semantic StrengthDelta from it.
            return RelativeStrength(strengthDelta = StrengthDelta(rawValue = SInt8.deserializeFrom(valuePickupData)))
        }
    }
}
