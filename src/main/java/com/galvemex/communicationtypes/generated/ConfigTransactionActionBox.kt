/*
 * Wraps a ConfigTransactionAction so it can be written to and read from bytes as a structure
 * declared one byte long. serialize writes the cached Enum8 into a new stream using the caller's
 * byte order. deserializeFrom reads an Enum8 and maps its value back through
 * ConfigTransactionAction.createFromValue. deserializeArrayFrom repeats that count times over one
 * stream built on the whole buffer.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ConfigTransactionActionBox(
    public val configTransactionAction: ConfigTransactionAction
) : StructureType {
    // Wire value of the action; rebuilt from the action, not part of the serial form.
    @Transient
    private val _configTransactionAction = Enum8(configTransactionAction.value)

    /**
     * A new stream is built on each call, so the returned bytes hold only this box's field.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_configTransactionAction)
        return stream.bytes
    }

    public companion object {
        /**
         * The array reader requests this many bytes per element, so it has to match what serialize
         * writes for the single Enum8 field.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ConfigTransactionActionBox> {
            val items = ArrayList<ConfigTransactionActionBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // A count of zero returns an empty array; a count of 3 makes three one-byte requests,
            // kept in input order.
            repeat(count) {
                items.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return items.toTypedArray()
        }

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): ConfigTransactionActionBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val configTransactionAction =
                ConfigTransactionAction.createFromValue(Enum8.deserializeFrom(stream).get())

            return ConfigTransactionActionBox(
                configTransactionAction = configTransactionAction,
            )
        }
    }
}
