package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Toggle-action structure.
 */
@Serializable
data class ToggleAction (
    /**
     * The rand id, serialized as a 16-bit unsigned value.
     */
    val randId: Int,
    /**
     * Whether the action is silent.
     */
    val silent: Boolean,
    /**
     * Change current value by increment.
     */
    val increment: Byte,
) : StructureType
{
    companion object
    {
/**
 * Determines the size of the byte chunk for serialization.
*/
const val SERIALIZED_BYTE_COUNT = 4

    /**
     * Deserializes the given array of bytes.
     * @param bytes The array of bytes to deserialize.
     * @return The deserialized object.
     */
    fun deserializeFrom(bytes : Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : ToggleAction {
        val reader = StreamSerializableStream(bytes, byteOrder)

            // Fields are read in the same order serialize writes them, so reordering either side
            // shifts every later field.
            val randIdDeserialized = UInt16.deserializeFrom(reader)
            val silentDeserialized = Bool8.deserializeFrom(reader)
            val incrementDeserialized = SInt8.deserializeFrom(reader)

        return ToggleAction(
            randId = randIdDeserialized.get(),
            silent = silentDeserialized.get(),
            increment = incrementDeserialized.get()
        )
        }

    /**
     * Deserializes the given array of bytes into [count] objects.
     * @param bytes The array of bytes to deserialize.
     * @return The array of deserialized objects.
     */
    fun deserializeArrayFrom(bytes : Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : Array<ToggleAction> {
        val list = ArrayList<ToggleAction>()
        val reader = StreamSerializableStream(bytes, byteOrder)

        var index = 0
        // count could be zero, in this case no bytes will be deserialized.
        while(index < count) {
            // Each element takes SERIALIZED_BYTE_COUNT bytes (2 for randId, 1 for silent, 1 for
            // increment), so a count of 3 reads 12 bytes.
            list.add(deserializeFrom(reader.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            index++
        }

        return list.toTypedArray()
    }
}
// Wire-format wrappers are built once from the constructor values and marked @Transient, so
// kotlinx serialization sees only the plain properties.
@Transient
private val _randId: UInt16 = UInt16(randId)

@Transient
private val _silent: Bool8 = Bool8(silent)

@Transient
private val _increment: SInt8 = SInt8(increment)

    override fun serialize(byteOrder: ByteOrder) : Array<Byte> {
        val writer = StreamSerializableStream(byteOrder = byteOrder)

        // Keep the write order randId, silent, increment to match deserializeFrom.
        writer.serialize(_randId)
        writer.serialize(_silent)
        writer.serialize(_increment)

    return writer.bytes
        }
}
