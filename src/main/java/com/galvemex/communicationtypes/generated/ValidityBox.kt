/*
 * Wraps a Validity so it can be written to and read from a one-byte binary form through
 * StreamSerializableStream. serialize writes the Enum8 that holds the code, and the companion
 * reads bytes back through Enum8 and Validity.createFromValue.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable data class ValidityBox constructor(val validity: Validity) : StructureType {
    /**
     * Built once at construction from validity.value, and marked Transient so kotlinx
     * serialization skips it.
     */
    @Transient private val _validity = Enum8(validity.value)
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return StreamSerializableStream(byteOrder = byteOrder).let { stream ->
            stream.serialize(_validity)
            stream
        }.bytes
    }
    companion object {
        const val SERIALIZED_BYTE_COUNT = 1
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : Array<ValidityBox> {
            val result = mutableListOf<ValidityBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            (0 until count).forEach { result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)) }
            return result.toTypedArray()
        }
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : ValidityBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return ValidityBox(
                Validity.createFromValue(Enum8.deserializeFrom(stream).get())
            )
        }
    }
}
