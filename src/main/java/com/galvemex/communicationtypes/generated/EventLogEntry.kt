/*
 * Holds one event log record (time since boot, event type and a custom code) and converts it to
 * and from a fixed-width binary form. The constructor properties are the public values. Matching
 * transient wrapper objects are built from them at construction, and serialize writes those
 * wrappers in declaration order. The companion reads the same three fields back in that order,
 * either as one record or as a run of them. Equality, hashing and text use only the public values.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Generated from: EventLogEntry
 */
@Serializable
public data class EventLogEntry(
    /**
     * time/date of the event
     */
    val timeSinceBoot: Long,

    val eventType: EventLogType,

    /**
     * Custom code for the event
     */
    val eventCode: Long,

    ) : StructureType {
    @Transient
    private val _timeSinceBoot: UInt32 = UInt32(timeSinceBoot)

    /**
     * The enum is stored by its numeric value; deserializeFrom maps that value back to an
     * EventLogType through createFromValue.
     */
    @Transient
    private val _eventType: Enum16 = Enum16(eventType.value)

    @Transient
    private val _eventCode: UInt32 = UInt32(eventCode)

    /**
     * Writes time, then type, then code, and this order must stay the same as the one read in
     * deserializeFrom. There is no default byte order here, unlike the companion's LITTLE_ENDIAN,
     * so a round trip only works if the caller uses the same order both ways.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializableStream = StreamSerializableStream(byteOrder = byteOrder)
        serializableStream.serialize(_timeSinceBoot)
        serializableStream.serialize(_eventType)
        serializableStream.serialize(_eventCode)
        return serializableStream.getBytes()
    }

    /**
     * @see StructureType.equals
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an object of any other class is never equal to this
        // one, even when its values agree.
        if (other == null || EventLogEntry::class.java != other::class.java) return false

        other as EventLogEntry

        if (timeSinceBoot != other.timeSinceBoot) return false
        if (eventType != other.eventType) return false
        if (eventCode != other.eventCode) return false

        return true
    }

    /**
     * @see StructureType.hashCode
     */
    override fun hashCode(): Int {
        var result = timeSinceBoot.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + eventCode.hashCode()
        return result
    }

    /**
     * @see StructureType.toString
     */
    override fun toString(): String {
        return buildString {
            append("EventLogEntry(")
            append("timeSinceBoot=")
            append(timeSinceBoot)
            append(", ")
            append("eventType=")
            append(eventType)
            append(", ")
            append("eventCode=")
            append(eventCode)
            append(")")
        }
    }

    public companion object {
        /**
         * The amount of bytes required to serialize this structure
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 10

        /**
         * Deserializes a new instance of EventLogEntry based on a byte array.
         */
        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): EventLogEntry {
            val serializableStream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
            return EventLogEntry(
                timeSinceBoot = (UInt32.deserializeFrom(serializableStream).get()),
                eventType = (EventLogType.createFromValue(Enum16.deserializeFrom(serializableStream).get())),
                eventCode = (UInt32.deserializeFrom(serializableStream).get()),
            )
        }

        /**
         * Deserializes an array of new instances of EventLogEntry based on a byte array.
         */
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<EventLogEntry> {
            val structureList = ArrayList<EventLogEntry>()
            val serializableStream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
            // With count 0 the loop is skipped and an empty array is returned. Each pass takes
            // SERIALIZED_BYTE_COUNT bytes from the shared stream and decodes them in a stream of
            // their own. That constant must therefore match the bytes deserializeFrom reads, or
            // later records are cut at the wrong offsets.
            for (i in 0 until count) {
                structureList.add(deserializeFrom(serializableStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return structureList.toTypedArray()
        }
    }
}
