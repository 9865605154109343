/*
 * Defines a command with a silent flag and a scenario context key, and converts it to and from a
 * raw byte record. Building an instance prepares wire wrappers for both fields. serialize writes
 * them in declaration order through a StreamSerializableStream, and deserializeFrom reads them
 * back in that same order. deserializeArrayFrom splits a buffer into slices of
 * SERIALIZED_BYTE_COUNT bytes and decodes each slice on its own, so the field order and the byte
 * count must stay in step.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DirectActivationActionV2(
    /** if true, the client will play no audio signal (independent of the scenario) for the switching action */
    val silent: Boolean,
    /** specifies the scenario context of the client accessory with whom the recipient should switch */
    val scenarioContextForeignKey: ForeignKey,
) : StructureType {
    /**
     * Marked Transient so kotlinx serialization skips these wrappers and only the public fields
     * are written there.
     */
    @Transient
    private val _silent: Bool8 = Bool8(silent)
    @Transient
    private val _scenarioContextForeignKey: UInt8 = scenarioContextForeignKey.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializer = StreamSerializableStream(byteOrder = byteOrder)
        serializer.serialize(_silent)
        serializer.serialize(_scenarioContextForeignKey)
        return serializer.bytes
    }

    companion object {
        /**
         * Must equal the number of bytes serialize emits, because deserializeArrayFrom slices by
         * this value and a mismatch misaligns every record after the first.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 2

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DirectActivationActionV2> {
            val list: MutableList<DirectActivationActionV2> = ArrayList()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // With a count of 0 the loop is skipped and an empty array is returned.
            for (i in 0 until count) {
                val data: Array<Byte> = stream.getBytes(DirectActivationActionV2.SERIALIZED_BYTE_COUNT)
                list += deserializeFrom(data, byteOrder)
            }
            return list.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DirectActivationActionV2 {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val silent = Bool8.deserializeFrom(stream).get()
            val scenarioContextForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
            return DirectActivationActionV2(silent, scenarioContextForeignKey)
        }
    }
}
