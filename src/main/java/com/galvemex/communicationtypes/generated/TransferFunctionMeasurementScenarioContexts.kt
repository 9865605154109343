/*
 * Holds a fixed list of sixteen foreign keys and converts it to and from bytes. Construction
 * caches each key's raw UInt8 value, and serialize writes those cached values through a
 * StreamSerializableStream in the chosen byte order. deserializeFrom reads sixteen UInt8 values
 * back and turns them into foreign keys. deserializeArrayFrom splits a buffer into 16-byte slices
 * and decodes each one. equals, hashCode and toString work on the array's contents rather than its
 * identity.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.communicationtypes.semantictypes.toForeignKeyArray
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * List of measurement scenario contexts
 */
@Serializable
public data class TransferFunctionMeasurementScenarioContexts(
    public val tfmContextForeignKeys: Array<ForeignKey>
) : StructureType {
    /**
     * The raw values are computed once at construction and are left out of kotlinx serialization,
     * so only tfmContextForeignKeys appears in that form.
     */
    @Transient
    private val _tfmContextForeignKeys: Array<UInt8> = tfmContextForeignKeys.map { it.rawValue }.toTypedArray()

    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // The unchecked cast treats each UInt8 as a StreamSerializable, and
        // TFM_CONTEXT_FOREIGN_KEYS_COUNT is passed as the expected entry count.
        @Suppress("UNCHECKED_CAST")
        stream.serializeArray(_tfmContextForeignKeys as Array<StreamSerializable>, TFM_CONTEXT_FOREIGN_KEYS_COUNT)
        return stream.bytes
    }

    public override fun toString(): String {
        return "TransferFunctionMeasurementScenarioContexts(tfmContextForeignKeys=${tfmContextForeignKeys.contentToString()})"
    }

    /**
     * Data-class equality on an Array field compares references, so contentEquals is used to make
     * two instances with the same keys equal.
     */
    public override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null || this::class != other::class -> false
            else -> {
                other as TransferFunctionMeasurementScenarioContexts
                tfmContextForeignKeys.contentEquals(other.tfmContextForeignKeys)
            }
        }
    }

    /**
     * contentHashCode keeps this consistent with equals, and starting from 0 the result is exactly
     * that hash.
     */
    public override fun hashCode(): Int {
        var result = 0
        result = 31 * result + tfmContextForeignKeys.contentHashCode()
        return result
    }

    public companion object {
        public const val TFM_CONTEXT_FOREIGN_KEYS_COUNT: Int = 16
        /**
         * Each key is one UInt8, so 16 keys take 16 bytes.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 16

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): TransferFunctionMeasurementScenarioContexts {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val tfmContextForeignKeys = UInt8.deserializeArrayFrom(stream, TFM_CONTEXT_FOREIGN_KEYS_COUNT).toForeignKeyArray()
            return TransferFunctionMeasurementScenarioContexts(
               tfmContextForeignKeys = tfmContextForeignKeys
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<TransferFunctionMeasurementScenarioContexts> {
            val values = ArrayList<TransferFunctionMeasurementScenarioContexts>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (v in 0 until count) {
                // Each entry is decoded from its own SERIALIZED_BYTE_COUNT slice, so a count of 3
                // asks for 48 bytes in total.
                values.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return values.toTypedArray()
        }
    }
}
