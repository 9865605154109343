/*
 * Represents whether the receiver vent is active as one boolean, and converts it to and from its
 * byte form through `Bool8` and `StreamSerializableStream`. `deserializeArrayFrom` reads one
 * shared stream, cuts it into fixed-size chunks and hands each chunk to `deserializeFrom`.
 * `serialize` writes the `Bool8` built at construction. Equality, hashing and text output depend
 * only on `available`.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Indicates if the receiver vent is active or not.
 */
@Serializable
data class ReceiverActiveVent(
    val available: Boolean
) : StructureType {

    companion object {
        /**
         * Size of one encoded instance, used by `deserializeArrayFrom` to step through packed
         * arrays.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * Creates a copy of this instance from [bytes].
         */
        @Suppress("MemberVisibilityCanBePrivate")
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): ReceiverActiveVent {
            val bytesStream = StreamSerializableStream(bytes, byteOrder)
            return ReceiverActiveVent(
                available = Bool8.deserializeFrom(bytesStream).get()
            )
        }

        /**
         * Creates a copy of an array of [count] instances from [bytes].
         */
        @Suppress("MemberVisibilityCanBePrivate")
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ReceiverActiveVent> {
            val list = mutableListOf<ReceiverActiveVent>()
            val bytesStream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next chunk from the same stream, so with count = 3 the elements
            // come from offsets 0, 1 and 2, each decoded with the caller's byte order.
            repeat(count) { list += deserializeFrom(bytesStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder) }
            return list.toTypedArray()
        }
    }

    @Transient
    private val _available = Bool8(available)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a compatible type.
        if (other?.javaClass != javaClass) return false

        other as ReceiverActiveVent

        return (available == other.available)
    }

    override fun hashCode(): Int {
        var result = available.hashCode()
        return result
    }

    /** @suppress Internal use only. */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // Built without input bytes and filled only by the call below.
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_available)
        return stream.bytes
    }

    override fun toString(): String =
        "ReceiverActiveVent(available=$available)"
}
