/*
 * Converts one program transition log entry to and from a fixed 12-byte binary record. At
 * construction, each property is turned into its wire type and kept in a private field. serialize
 * writes those fields through a StreamSerializableStream in the byte order the caller passes. The
 * companion object reverses this, field by field in the same order, and deserializeArrayFrom does
 * so for a run of consecutive records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Percent
import com.galvemex.communicationtypes.semantictypes.ProgramType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Represents an entry in the Program Transition Log
 */
@Serializable
public data class ProgramTransitionLogEntry(
    /**
     * Iteration identification of the boot-cycle when the entry was created
     */
    public val bootCycleId: Long,
    /**
     * Time passed from boot to log entry creation
     */
    public val timeSinceBoot: Long,
    /**
     * Program switch trigger origin
     */
    public val trigger: ProgramTransitionLogTrigger,
    /**
     * Resulting program type
     */
    public val programType: ProgramType,
    /**
     * Context specification of the trigger
     */
    public val context: ProgramTransitionLogContext,
    /**
     * Battery state of charge level at the time of the program switch
     */
    public val bsocLevel: Percent
) : StructureType {

    @Transient
    private val _bootCycleId = UInt32(bootCycleId)

    @Transient
    private val _timeSinceBoot = UInt32(timeSinceBoot)

    @Transient
    private val _trigger = Enum8(trigger.value)

    @Transient
    private val _programType = programType.rawValue

    @Transient
    private val _context = Enum8(context.value)

    @Transient
    private val _bsocLevel = bsocLevel.rawValue

    /**
     * The write order here must match the read order in deserializeFrom; reordering either one
     * breaks the round trip.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_bootCycleId)
        stream.serialize(_timeSinceBoot)
        stream.serialize(_trigger)
        stream.serialize(_programType)
        stream.serialize(_context)
        stream.serialize(_bsocLevel)

        return stream.bytes
    }

    public companion object {

        /**
         * The size is 4 + 4 + 1 + 1 + 1 + 1 = 12: two UInt32 values followed by four single-byte
         * values, in the layout that serialize writes.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 12

        /**
         * Reads count records back to back; with count 3 the records come from bytes 0–11, 12–23
         * and 24–35, and any bytes after them are ignored.
         */
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ProgramTransitionLogEntry> {
            val deserializedObjects: MutableList<ProgramTransitionLogEntry> = ArrayList()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (index in 0 until count) {
                // Each record gets its own 12-byte slice and is decoded with the same byte order
                // as the whole array.
                deserializedObjects.add(ProgramTransitionLogEntry.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return deserializedObjects.toTypedArray()
        }

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): ProgramTransitionLogEntry {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val _bootCycleId = UInt32.deserializeFrom(stream).get()
            val _timeSinceBoot = UInt32.deserializeFrom(stream).get()
            // The trigger and context bytes are mapped to enum values through createFromValue,
            // while programType and bsocLevel wrap the raw UInt8 directly.
            val _trigger = ProgramTransitionLogTrigger.createFromValue(Enum8.deserializeFrom(stream).get())
            val _programType = ProgramType(UInt8.deserializeFrom(stream))
            val _context = ProgramTransitionLogContext.createFromValue(Enum8.deserializeFrom(stream).get())
            val _bsocLevel = Percent(UInt8.deserializeFrom(stream))

            return ProgramTransitionLogEntry(
                _bootCycleId,
                _timeSinceBoot,
                _trigger,
                _programType,
                _context,
                _bsocLevel
            )
        }

    }

}
