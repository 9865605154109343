/*
 * Wraps one MinskyState value as a device-protocol structure whose wire size SERIALIZED_BYTE_COUNT
 * gives as one byte. serialize writes the enum's numeric value as an Enum8 into a
 * StreamSerializableStream in the requested byte order, and deserializeFrom reads an Enum8 back
 * and maps it through MinskyState.createFromValue. deserializeArrayFrom cuts a buffer into count
 * consecutive slices of that size and decodes each one separately.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class MinskyStateBox(
    // The minskyState property of the device object.
    public val minskyState: MinskyState
) : StructureType {

    /**
     * Writes the Enum8 held in _minskyState, which is built from minskyState, so the wire bytes
     * carry the same value as the kotlinx form.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_minskyState)
        return stream.bytes
    }

    // Wire representation of minskyState; not part of the serialized form.
    @Transient
    private val _minskyState = Enum8(minskyState.value)

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): MinskyStateBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val minskyState = MinskyState.createFromValue(Enum8.deserializeFrom(stream).get())
            return MinskyStateBox(
                minskyState = minskyState
            )
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<MinskyStateBox> {
            val deserializedElements = ArrayList<MinskyStateBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            // With count 0 the range is empty and an empty array is returned, while count 2
            // decodes two one-byte slices taken from the shared stream.
            for (i in 0..<count) {
                val deserializedElement = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                deserializedElements.add(deserializedElement)
            }

            return deserializedElements.toTypedArray()
        }
    }
}
