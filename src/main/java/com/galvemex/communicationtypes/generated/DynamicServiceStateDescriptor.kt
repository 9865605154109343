/*
 * Holds a scenario context foreign key paired with a dynamic service state, and converts it to and
 * from raw bytes. The companion's deserializeFrom reads the key and then the state from one
 * record's bytes. deserializeArrayFrom cuts a packed buffer into fixed-size records and passes
 * each one to deserializeFrom. serialize writes the precomputed raw fields in that same order, so
 * both directions must stay in step.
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

@Serializable
data class DynamicServiceStateDescriptor(
    val scenarioContextForeignKey: ForeignKey,
    val serviceState: DynamicServiceState
) : StructureType
{
    companion object
    {
        // Record width used to slice packed arrays; it must match what serialize emits, or later
        // records in an array read misaligned.
        const val SERIALIZED_BYTE_COUNT: Int = 2

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DynamicServiceStateDescriptor>
        {
            val returnValue = ArrayList<DynamicServiceStateDescriptor>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next 2 bytes, so count 3 reads bytes 0–5; count 0 yields an
            // empty array.
            repeat(count) { returnValue.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)) }
            return returnValue.toTypedArray()
        }
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DynamicServiceStateDescriptor
        {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val scenarioContextForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
            // The raw enum number is turned back into a DynamicServiceState through
            // createFromValue.
            val serviceState = DynamicServiceState.createFromValue(Enum8.deserializeFrom(stream).get())
            val returnValue = DynamicServiceStateDescriptor(scenarioContextForeignKey, serviceState)
            return returnValue
        }
    }
    // Raw encodings are computed once at construction and kept out of kotlinx serialization;
    // serialize writes these.
    @Transient
    private val _scenarioContextForeignKey: UInt8 = scenarioContextForeignKey.rawValue
    @Transient
    private val _serviceState: Enum8 = Enum8(serviceState.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte>
    {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Key before state, matching the order deserializeFrom reads.
        stream.serialize(_scenarioContextForeignKey)
        stream.serialize(_serviceState)
        return stream.bytes
    }
}
