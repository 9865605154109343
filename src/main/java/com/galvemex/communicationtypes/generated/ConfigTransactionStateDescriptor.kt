/*
 * Converts a configuration transaction state and a transaction id to and from a compact binary
 * form. serialize wraps both values in wire types and writes them into a stream in the requested
 * byte order. deserializeFrom reads them back in the same order, and deserializeArrayFrom cuts a
 * packed buffer into fixed-size chunks and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ConfigTransactionStateDescriptor constructor(
    val ctaState: ConfigTransactionState,
    val transactionId: Int
) : StructureType
{
    // Wire wrappers are built once from the constructor values and marked transient, so kotlinx
    // serialization skips them.
    @Transient
    private val _ctaState = Enum8(this.ctaState.value)

    @Transient
    private val _transactionId = UInt16(this.transactionId)

    override fun serialize(byteOrder: ByteOrder): Array<Byte>
    {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // The state must be written before the id, matching the read order in deserializeFrom.
        stream.serialize(_ctaState)
        stream.serialize(_transactionId)

        return stream.bytes
    }

    companion object
    {
        // Bytes taken by each descriptor in the packed array; with count 4, deserializeArrayFrom
        // consumes 12 bytes in 4 successive chunks.
        const val SERIALIZED_BYTE_COUNT = 3

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ConfigTransactionStateDescriptor>
        {
            val result = ArrayList<ConfigTransactionStateDescriptor>()

            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                val descriptor = ConfigTransactionStateDescriptor.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                result.add(descriptor)
            }

            return result.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ConfigTransactionStateDescriptor
        {
            val stream = StreamSerializableStream(bytes, byteOrder)
            
            val _ctaState = Enum8.deserializeFrom(stream)
            val ctaState = ConfigTransactionState.createFromValue(_ctaState.get())

            val _transactionId = UInt16.deserializeFrom(stream)
            val transactionId = _transactionId.get()

            return ConfigTransactionStateDescriptor(ctaState, transactionId)
        }   
    }
}
