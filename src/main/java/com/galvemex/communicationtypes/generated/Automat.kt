/*
 * Automat pairs an automat type with a scenario foreign key and converts it to and from a two-byte
 * wire form in a chosen byte order. The constructor caches each field's wire type in a private
 * property, serialize writes those two values in a fixed order, and deserializeFrom reads them
 * back in that same order. deserializeArrayFrom cuts a byte buffer into two-byte slices and
 * decodes each slice on its own.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

import java.util.ArrayList

@Serializable
data class Automat(
    val automatType: AutomatType,
    val scenarioForeignKey: ForeignKey
) : StructureType {

    /** @suppress */
    companion object {
        /**
         * One byte for the Enum8 type plus one byte for the UInt8 key.
         */
        const val SERIALIZED_BYTE_COUNT = 2

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Automat {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // The reads must follow the order in serialize: type first, then key.
            val instance = Automat(
                AutomatType.createFromValue(Enum8.deserializeFrom(stream).get()),
                ForeignKey(UInt8.deserializeFrom(stream)),
            )
            return instance
        }
        /**
        * Deserializes an array of [Automat] from an array of bytes. The array
        * will contain [count] deserialized elements.
        * @param bytes The byte array for deserialization
        * @param count The number of [Automat] elements to deserialize
        * @return An [Array] of deserialized [Automat]
        */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<Automat> {
            val list: kotlin.collections.MutableList<Automat> = ArrayList()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next 2 bytes, so with a count of 3 the elements come from bytes
            // 0–1, 2–3 and 4–5.
            for(i in 0 until count) {
                list.add(deserializeFrom(stream.getBytes(2), byteOrder))
            }
            return list.toTypedArray()
        }
    }

    @Transient
    private val _automatType: Enum8 = Enum8(automatType.value)

    @Transient
    private val _scenarioForeignKey: UInt8 = scenarioForeignKey.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // This write order sets the byte layout that deserializeFrom relies on.
        stream.serialize(_automatType)
        stream.serialize(_scenarioForeignKey)
        return stream.getBytes()
    }

    override fun toString(): kotlin.String {
        return "Automat(" +
                "automatType=$automatType, " +
                "scenarioForeignKey=$scenarioForeignKey)"
    }
}
