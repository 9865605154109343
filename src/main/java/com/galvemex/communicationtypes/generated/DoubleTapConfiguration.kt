/*
 * Holds a two-field double-tap setting and converts it to and from bytes. Serialize writes a Bool8
 * then an Enum8 into a stream, and deserializeFrom reads them back in that same order, mapping the
 * enum value through TapGestureAction.createFromValue. deserializeArrayFrom cuts fixed-size chunks
 * from one stream and decodes each chunk on its own.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class DoubleTapConfiguration(
    public val acceptStreamAndEndCallEnabled: Boolean,
    public val defaultAction: TapGestureAction
) : StructureType {

    @Transient
    private val _acceptStreamAndEndCallEnabled = Bool8(acceptStreamAndEndCallEnabled)

    @Transient
    private val _defaultAction = Enum8(defaultAction.value)

    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return StreamSerializableStream(byteOrder = byteOrder).apply {
            // Write order sets the byte layout and must match the read order in deserializeFrom.
            serialize(_acceptStreamAndEndCallEnabled)
            serialize(_defaultAction)
        }.bytes
    }

    public companion object {

        /**
         * Used as the per-instance stride when slicing an array, so it must equal the number of
         * bytes serialize writes.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 2

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DoubleTapConfiguration {
            return StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder).run {
                val deserializedAcceptStreamAndEndCallEnabled = Bool8.deserializeFrom(this).get()
                val deserializedDefaultAction = Enum8.deserializeFrom(this).get()
                DoubleTapConfiguration(
                    acceptStreamAndEndCallEnabled = deserializedAcceptStreamAndEndCallEnabled,
                    defaultAction = TapGestureAction.createFromValue(deserializedDefaultAction)
                )
            }
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            numberOfInstancesToDeserialize: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<DoubleTapConfiguration> {
            val instances = ArrayList<DoubleTapConfiguration>()
            val stream = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)
            // Each pass takes the next SERIALIZED_BYTE_COUNT bytes, so 3 instances read bytes 0-1,
            // 2-3 and 4-5, and a count of zero returns an empty array.
            repeat(numberOfInstancesToDeserialize) {
                instances.add(
                    deserializeFrom(
                        bytes = stream.getBytes(SERIALIZED_BYTE_COUNT),
                        byteOrder = byteOrder
                    )
                )
            }
            return instances.toTypedArray()
        }
    }
}
