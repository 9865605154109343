/*
 * Holds eight active situation foreign keys and eight percent proportions, and converts them to
 * and from a fixed binary layout: all keys first, then all proportions, one byte each. Reading
 * takes raw UInt8 arrays from a StreamSerializableStream and wraps them as ForeignKey and Percent
 * values. Writing uses raw values cached when the object is built. Equality and hashing compare
 * array contents, because Kotlin arrays otherwise compare by reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.communicationtypes.semantictypes.Percent
import com.galvemex.communicationtypes.semantictypes.toForeignKeyArray
import com.galvemex.communicationtypes.semantictypes.toPercentArray
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SituationProportionState(
    val activeSituationForeignKeys: Array<ForeignKey>,
    val proportions: Array<Percent>
) : StructureType {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || SituationProportionState::class.java != other::class.java) return false

        other as SituationProportionState
        // contentEquals compares element by element, so two states built from separate but
        // identical arrays are equal.
        if (!activeSituationForeignKeys.contentEquals(other.activeSituationForeignKeys)) return false
        if (!proportions.contentEquals(other.proportions)) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both content hashes as 31 * keysHash + proportionsHash, which matches equals:
        // equal contents give equal hashes.
        var result = 0
        result = 31 * result + activeSituationForeignKeys.contentHashCode()
        result = 31 * result + proportions.contentHashCode()
        return result
    }

    companion object {
        const val ACTIVE_SITUATION_FOREIGN_KEYS_COUNT = 8
        const val PROPORTIONS_COUNT = 8
        /**
         * Each element takes one byte, so one record is 1 * 8 + 1 * 8 = 16 bytes.
         */
        const val SERIALIZED_BYTE_COUNT = 1 * ACTIVE_SITUATION_FOREIGN_KEYS_COUNT + 1 * PROPORTIONS_COUNT

        /**
         * Reads in the same order serialize writes, keys then proportions, so the two stay
         * compatible.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): SituationProportionState {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val _activeSituationForeignKeyRaw = UInt8.deserializeArrayFrom(stream, ACTIVE_SITUATION_FOREIGN_KEYS_COUNT)
            val activeSituationForeignKeys = _activeSituationForeignKeyRaw.toForeignKeyArray()
            val _proportionRaw = UInt8.deserializeArrayFrom(stream, PROPORTIONS_COUNT)
            val proportions = _proportionRaw.toPercentArray()
            return SituationProportionState(activeSituationForeignKeys, proportions)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<SituationProportionState> {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val values = mutableListOf<SituationProportionState>()
            for (i in 0 until count) {
                // Each record gets its own 16-byte slice, so count records use count * 16 bytes in
                // order; byteOrder is passed through unchanged.
                values.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return values.toTypedArray()
        }
    }

    // Raw wire values; not part of the serial form
    @Transient
    private val _activeSituationForeignKeys: Array<UInt8> = activeSituationForeignKeys.map { it.rawValue }.toTypedArray()

    /**
     * Like the key cache, this is computed once at construction, and serialize reads it on every
     * call.
     */
    @Transient
    private val _proportions: Array<UInt8> = proportions.map { it.rawValue }.toTypedArray()

    /**
     * The fixed count constants set how many elements are written for each array.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serializeArray(_activeSituationForeignKeys as Array<StreamSerializable>, ACTIVE_SITUATION_FOREIGN_KEYS_COUNT)
        stream.serializeArray(_proportions as Array<StreamSerializable>, PROPORTIONS_COUNT)
        return stream.bytes
    }
}
