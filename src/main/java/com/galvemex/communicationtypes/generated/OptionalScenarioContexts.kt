/*
 * Holds a fixed-length array of foreign keys and converts it to and from bytes. Construction
 * caches the keys' raw values in a transient array, and serialize writes them through a
 * StreamSerializableStream. deserializeFrom reads SCENARIO_CONTEXT_FOREIGN_KEYS_COUNT UInt8 values
 * back and wraps them as foreign keys. deserializeArrayFrom cuts a buffer into
 * SERIALIZED_BYTE_COUNT-byte records and decodes each one with deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.communicationtypes.semantictypes.toForeignKeyArray

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class OptionalScenarioContexts(
    public val scenarioContextForeignKeys: Array<ForeignKey>,
) : StructureType {
    /**
     * Built once at construction and left out of kotlinx serialization; serialize writes these raw
     * values, not the ForeignKey wrappers.
     */
    @Transient
    private val _scenarioContextForeignKeys = scenarioContextForeignKeys.map { it.rawValue }.toTypedArray()

    override fun serialize(byteOrder: ByteOrder):  Array<Byte> {
        val stream  =   StreamSerializableStream(byteOrder = byteOrder)
        stream.serializeArray(_scenarioContextForeignKeys, SCENARIO_CONTEXT_FOREIGN_KEYS_COUNT)
        return stream.getBytes()
    }

    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so null also yields false.
        if (javaClass != other?.javaClass) return false
        other as OptionalScenarioContexts
        if (!scenarioContextForeignKeys.contentEquals(other.scenarioContextForeignKeys)) return false
        return true
    }

    /**
     * Matches equals: content-equal arrays give equal hashes.
     */
    override fun hashCode(): Int {
        return scenarioContextForeignKeys.contentHashCode()
    }

    public companion object {
        /**
         * The number of bytes required to serialize a [OptionalScenarioContexts]
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 16

        public const val SCENARIO_CONTEXT_FOREIGN_KEYS_COUNT: Int = 16

        public fun deserializeArrayFrom(
          bytes: Array<Byte>,
          count: Int,
          byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<OptionalScenarioContexts> {
          val results = ArrayList<OptionalScenarioContexts>()
          val stream = StreamSerializableStream(bytes, byteOrder)

          for (i in 0 until count) {
            // Each record is one fixed-size chunk; with count 3, the chunks are bytes 0–15, 16–31
            // and 32–47.
            val chunk = stream.getBytes(SERIALIZED_BYTE_COUNT)
            results.add(deserializeFrom(chunk, byteOrder))
          }

          return results.toTypedArray()
        }
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): OptionalScenarioContexts {
            val stream = StreamSerializableStream(bytes , byteOrder)
            val _scenarioContextForeignKeys = UInt8.deserializeArrayFrom(stream, SCENARIO_CONTEXT_FOREIGN_KEYS_COUNT)
            return OptionalScenarioContexts(
               scenarioContextForeignKeys =   _scenarioContextForeignKeys.toForeignKeyArray(),
            )
        }
    }
}
