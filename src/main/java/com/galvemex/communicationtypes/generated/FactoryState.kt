/*
 * Holds one factory-state flag and converts it to and from bytes in a chosen byte order. The flag
 * is wrapped in a Bool8 at construction, and serialize writes that wrapper through a
 * StreamSerializableStream. The companion reads a single record, or several fixed-size records
 * stored back to back.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class FactoryState(
    val isFactoryState: Boolean
) : StructureType {

    @Transient
    @Suppress("ktlint:standard:backing-property-naming")
    private val _isFactoryState = com.galvemex.communicationtypes.controller.internal.Bool8(isFactoryState)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializableStream = StreamSerializableStream(byteOrder = byteOrder)
        serializableStream.serialize(_isFactoryState)
        return serializableStream.getBytes()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as FactoryState
        // Equality and hashing use only the flag, so the transient wrapper never affects
        // comparison.
        return isFactoryState == other.isFactoryState
    }

    override fun hashCode(): Int {
        var result = isFactoryState.hashCode()
        return result
    }

    override fun toString(): String = "FactoryState(isFactoryState=$isFactoryState)"

    companion object {
        /**
         * Size of one serialized record; deserializeArrayFrom advances through its input by this
         * many bytes per element.
         */
        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<FactoryState> {
            val elements = ArrayList<FactoryState>()
            val byteStream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next SERIALIZED_BYTE_COUNT bytes, so count = 3 consumes 3 bytes,
            // and count 0 returns an empty array.
            repeat(count) {
                elements.add(deserializeFrom(byteStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return elements.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): FactoryState {
            val deserializableStream = StreamSerializableStream(bytes, byteOrder)

            val isFactoryState = com.galvemex.communicationtypes.controller.internal.Bool8.deserializeFrom(
                deserializableStream
            )

            return FactoryState(
                isFactoryState = isFactoryState.get()
            )
        }
    }
}
