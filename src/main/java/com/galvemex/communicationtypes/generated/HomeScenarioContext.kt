/*
 * Converts a foreign key to and from a one-byte record. serialize writes the key's cached raw
 * UInt8 through a StreamSerializableStream in the given byte order. deserializeFrom reads one
 * UInt8 back and rewraps it in ForeignKey. deserializeArrayFrom cuts a byte array into consecutive
 * one-byte chunks and decodes each.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class HomeScenarioContext(
    val scenarioContextForeignKey: ForeignKey
) : StructureType {
    /**
     * Computed once at construction and marked transient, so kotlinx serialization emits only the
     * ForeignKey property and not this raw copy.
     */
    @Transient private val _scenarioContextForeignKey: UInt8 = this.scenarioContextForeignKey.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(this._scenarioContextForeignKey)
        return stream.bytes
    }

    companion object {
        /**
         * Width of one encoded record, which deserializeArrayFrom uses as its step size.
         */
        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<HomeScenarioContext> {
            val result = ArrayList<HomeScenarioContext>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Takes the next SERIALIZED_BYTE_COUNT bytes, so with count 3 the elements come
                // from bytes 0, 1 and 2, in that order.
                val elementBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                val element = deserializeFrom(elementBytes, byteOrder)
                result.add(element)
            }
            return result.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): HomeScenarioContext {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val scenarioContextForeignKey = UInt8.deserializeFrom(stream)
            return HomeScenarioContext(
                scenarioContextForeignKey = ForeignKey(scenarioContextForeignKey),
            )
        }
    }
}
