package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ImplantLockStateBox(
    public val implantLockState: ImplantLockState
) : StructureType {

    @Transient
    private val _implantLockState = Enum8(implantLockState.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val byteStream = StreamSerializableStream(byteOrder = byteOrder)
        byteStream.serialize(_implantLockState)
        return byteStream.bytes
    }

    // Equality only considers the exact class, not subclasses.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ImplantLockStateBox
        return implantLockState == other.implantLockState
    }

    /**
     * Hashes only implantLockState, which is the same field equals compares, so the two stay
     * consistent.
     */
    override fun hashCode(): Int {
        return implantLockState.hashCode()
    }

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 1
    
                /**
                 * Deserializes an array of ImplantLockStateBox from the given byte array.
                 * @param bytes
                 * The array to deserialize from. Make sure it is at least of size `sizeof(ImplantLockStateBox) * count`. If an appropriate array is not provided the resulting `arrayOf` may have fewer values than expected or throw an exception of type `IndexOutOfBoundsException`.
                 * @param count
                 * The number of elements to deserialize from the byte array. 
                 * @param byteOrder
                 * The byte order to deserialize the given `bytes` with.
                 */
                public fun deserializeArrayFrom(
                    bytes: Array<Byte>,
                    count: Int,
                    byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
                ): Array<ImplantLockStateBox> {
                    // Every slice goes through deserializeFrom with the same byteOrder, so single
                    // and array reads decode alike.
                    val resultList = ArrayList<ImplantLockStateBox>()
                    val byteStream = StreamSerializableStream(bytes, byteOrder)

                    for (index in 0 until count) {
                       // Each element takes the next SERIALIZED_BYTE_COUNT bytes, so element i is
                       // read from offset i * 1. A count of 0 gives an empty array.
                       val typedBytes = byteStream.getBytes(SERIALIZED_BYTE_COUNT)
                       resultList.add(deserializeFrom(typedBytes, byteOrder))
                    }

                    return resultList.toTypedArray()
                }
    
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ImplantLockStateBox {
            val byteStream = StreamSerializableStream(bytes, byteOrder)
            val _implantLockState = Enum8.deserializeFrom(byteStream)
            return ImplantLockStateBox(
                implantLockState = ImplantLockState.createFromValue(_implantLockState.get())
            )
        }
    }
}
