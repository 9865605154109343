package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.communicationtypes.semantictypes.toForeignKeyArray

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Sequence for toggling the states of scenario contexts.
 */
@Serializable
public data class ToggleSequence(

    /**
     * Scenario Context Foreign Keys to be toggled.
     */
    public val scenarioContextForeignKeys: Array<ForeignKey>
) : StructureType {

    /**
     * Raw byte values are cached once at construction for serialize. They are marked transient so
     * kotlinx serialization writes only the foreign keys.
     */
    @Transient
    private val _scenarioContextForeignKeys: Array<UInt8> = scenarioContextForeignKeys.map { it.rawValue }.toTypedArray()

    /**
     * Expected hash code.
     */
    public override fun hashCode(): Int {
        val array = scenarioContextForeignKeys
        // The hash is over the contents to stay consistent with equals. Adding 0L and masking to
        // 32 bits leaves the value unchanged.
        val p0 = array.contentHashCode().toLong() + 0L
        return (p0.and(0xFFFFFFFF).toInt()).toInt()
    }

    /**
     * Compares object equality field wise.
     *
     * @param other: The object to compare with.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        val p0 = other as ToggleSequence
        val p1 = scenarioContextForeignKeys
        val p2 = p0.scenarioContextForeignKeys

        // Arrays compare by reference by default. Comparing element-wise is what makes two
        // sequences holding the same keys equal.
        return p1.contentEquals(p2)
    }

    /**
     * Expected text description.
     */
    public override fun toString(): String {
        return "ToggleSequence(scenarioContextForeignKeys=${scenarioContextForeignKeys.contentToString()})"
    }

    /**
     * Serialize to byte array.
     */
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // This always writes the fixed key count, which is what deserializeFrom reads back.
        stream.serializeArray(_scenarioContextForeignKeys, SCENARIO_CONTEXT_FOREIGN_KEYS_COUNT)
        return stream.bytes
    }

    public companion object {
        const val SCENARIO_CONTEXT_FOREIGN_KEYS_COUNT: Int = 16
        /**
         * Each key is one UInt8 byte, so 16 keys × 1 byte gives 16 bytes per encoded sequence.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 16

        /**
         * Deserialize single object from byte array.
         *
         * @param bytes: Serialized raw binary data as byte array.
         * @param byteOrder: **Default value:** LITTLE_ENDIAN. The byte order used for serializing.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ToggleSequence {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return ToggleSequence(
                scenarioContextForeignKeys = UInt8.deserializeArrayFrom(stream, SCENARIO_CONTEXT_FOREIGN_KEYS_COUNT).toForeignKeyArray()
            )
        }

        /**
         * Deserialize multiple objects from byte array.
         *
         * @param bytes: Serialized raw binary data as byte array.
         * @param count: The number of objects to deserialize.
         * @param byteOrder: The byte order used for serializing. **Default value:** LITTLE_ENDIAN
         *
         * @return Deserialized objects as array
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ToggleSequence> {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val result = ArrayList<ToggleSequence>()
            for (i in 0 until count) {
                val arraySize = SERIALIZED_BYTE_COUNT
                // Every element takes exactly SERIALIZED_BYTE_COUNT bytes in order, so a count of
                // 3 consumes bytes 0–47.
                result += deserializeFrom(stream.getBytes(arraySize), byteOrder)
            }
            return result.toTypedArray()
        }
    }
}
