/*
 * Encodes and decodes a pair of notification event and play type as two Enum8 fields in a byte
 * stream. The constructor wraps each enum's value in an Enum8. serialize writes the event first
 * and then the type, and deserializeFrom reads them back in that same order, so both sides must
 * keep it.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PlayNotificationAction(
    val notificationEvent: NotificationEvent,
    val playType: PlayNotificationType,
) : StructureType {
    /**
     * Marked transient so kotlinx serialization encodes only the two enum properties, not these
     * wrappers.
     */
    @Transient
    private val _notificationEvent = Enum8(notificationEvent.value)
    @Transient
    private val _playType = Enum8(playType.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_notificationEvent)
        stream.serialize(_playType)
        return stream.bytes
    }

    companion object {
        /**
         * Width of one encoded action, which deserializeArrayFrom uses to cut each element's slice
         * from the stream.
         */
        const val SERIALIZED_BYTE_COUNT = 2

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): PlayNotificationAction {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val notificationEvent = NotificationEvent.createFromValue(Enum8.deserializeFrom(stream).get())
            val playType = PlayNotificationType.createFromValue(Enum8.deserializeFrom(stream).get())
            return PlayNotificationAction(notificationEvent, playType)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<PlayNotificationAction> {
            val array = ArrayList<PlayNotificationAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Runs count times, so a zero or negative count gives an empty array; count 3 asks the
            // stream for three 2-byte slices.
            repeat((0 until count).count()) {
                array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }
            return array.toTypedArray()
        }
    }
}
