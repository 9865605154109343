/*
 * Holds one distance value for the device protocol, stored as a 4-byte UInt32. serialize writes
 * that UInt32 through a StreamSerializableStream in the requested byte order. deserializeFrom
 * decodes one record and defaults to little-endian, and deserializeArrayFrom splits a buffer into
 * fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class LiveRunningDistance(public val distance: Long) : StructureType {

    /**
     * Transient keeps this wrapper out of kotlinx serialization, so only distance is serialized
     * and the wrapper is rebuilt from it.
     */
    @Transient
    private val _distance: UInt32 = UInt32(distance)

    override fun serialize(byteOrder: ByteOrder): kotlin.Array<kotlin.Byte> = StreamSerializableStream(byteOrder = byteOrder).apply {
        serialize(this@LiveRunningDistance._distance)
    }.bytes

    override fun toString(): String = "LiveRunningDistance(distance=$distance)"

    public companion object {

        public const val SERIALIZED_BYTE_COUNT: Int = 4


        public fun deserializeFrom(bytes: kotlin.Array<kotlin.Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): LiveRunningDistance = StreamSerializableStream(bytes, byteOrder).let { stream ->
            val distance: UInt32 = UInt32.deserializeFrom(stream)
            LiveRunningDistance(distance = distance.get())
        }

        public fun deserializeArrayFrom(bytes: kotlin.Array<kotlin.Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): kotlin.Array<LiveRunningDistance> = ArrayList<LiveRunningDistance>().apply {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each of the count passes takes SERIALIZED_BYTE_COUNT bytes from the shared stream
            // and decodes them with deserializeFrom, so count 0 yields an empty array.
            repeat(count) { add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)) }
        }.toTypedArray()
    }
}
