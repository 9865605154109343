/*
 * Holds one ActivityLevel as a structure that encodes to and decodes from a single signed byte
 * through StreamSerializableStream. Serializing writes the SInt8 raw value cached at construction.
 * Decoding reads an SInt8 and wraps it back into an ActivityLevel, and the array variant repeats
 * that decode count times over one byte buffer.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.ActivityLevel
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class FeatureActivity(val activityLevel: ActivityLevel) : StructureType {
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_activityLevel)

        return stream.getBytes()
    }

    companion object {
        /**
         * Size of one encoded element, used by deserializeArrayFrom to step through the buffer.
         */
        const val SERIALIZED_BYTE_COUNT = 1
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): FeatureActivity {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return FeatureActivity(
                activityLevel = ActivityLevel(SInt8.deserializeFrom(stream))
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<FeatureActivity> {
            val array = ArrayList<FeatureActivity>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each of the count iterations asks the shared stream for SERIALIZED_BYTE_COUNT bytes
            // and decodes them alone, so 3 yields 3 objects, while 0 yields an empty array.
            repeat(count) {
                array += deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
            }
            return array.toTypedArray()
        }
    }

    /**
     * Excluded from kotlinx serialization, so only activityLevel is written, while this raw value
     * is rebuilt from it on every construction.
     */
    @Transient
    private val _activityLevel: SInt8 = activityLevel.rawValue
}
