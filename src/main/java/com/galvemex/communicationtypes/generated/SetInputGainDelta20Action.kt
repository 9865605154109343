/*
 * Models an action that carries 60 input gain delta values and a situation foreign key, and
 * converts it to and from a fixed 121-byte binary record. deserializeFrom reads the 60 UInt16
 * values and then one UInt8 from a stream. serialize writes the cached raw values in that same
 * order, so both directions must keep this field order. deserializeArrayFrom splits a byte array
 * into consecutive records of this size.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.communicationtypes.semantictypes.InputGainDeltaArray20
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SetInputGainDelta20Action (
    
    val inputGainDelta20: InputGainDeltaArray20,

    // The foreign key of the matching situation.
    val situationForeignKey: ForeignKey

) : StructureType {

    // Raw values used for binary serialization; not part of the serialized form.
    @Transient
    private val _inputGainDelta20: Array<UInt16> = inputGainDelta20.rawValue
    @Transient
    private val _situationForeignKey: UInt8 = situationForeignKey.rawValue

    companion object {

        /**
         * Record size: 60 UInt16 values at two bytes each take 120 bytes, and the UInt8 foreign
         * key adds one byte, giving 121.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 121
        
        const val INPUT_GAIN_DELTA20_COUNT: Int = 60

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): SetInputGainDelta20Action {
            val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)

            val inputGainDelta20: InputGainDeltaArray20 = InputGainDeltaArray20(rawValue = UInt16.deserializeArrayFrom(stream, 60))
            val situationForeignKey: ForeignKey = ForeignKey(value = UInt8.deserializeFrom(stream))

            return SetInputGainDelta20Action(
                inputGainDelta20 = inputGainDelta20, 
                situationForeignKey = situationForeignKey
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<SetInputGainDelta20Action> {
            val result : MutableList<SetInputGainDelta20Action> = ArrayList()
            val byteArrayStream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each record is taken as its own 121-byte slice and parsed with a fresh stream,
                // so record i starts at byte offset i * 121; for example, a count of 3 consumes
                // bytes 0 to 362.
                result.add(deserializeFrom(bytes = byteArrayStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }

            return result.toTypedArray()
        }

    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // serializeArray takes Array<StreamSerializable>, so the UInt16 array is cast to that
        // type, and the unchecked-cast warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        stream.serializeArray(_inputGainDelta20 as Array<StreamSerializable>, INPUT_GAIN_DELTA20_COUNT)

        // Written after the array so the field order matches what deserializeFrom reads back.
        stream.serialize(_situationForeignKey)

        return stream.getBytes()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SetInputGainDelta20Action

        if (inputGainDelta20 != other.inputGainDelta20) return false
        if (situationForeignKey != other.situationForeignKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // Yields h1 * 31 + h2 from the two field hashes, covering the same two fields that equals
        // compares.
        result = (result + inputGainDelta20.hashCode()) * 31
        result += situationForeignKey.hashCode()
        return result
    }
}
