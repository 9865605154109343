/*
 * Wraps one UsageLoggingState so it can be written to and read from a single byte. serialize
 * writes the state's code, held as an Enum8, through a StreamSerializableStream in the given byte
 * order. deserializeFrom reads that code back and maps it to the enum. deserializeArrayFrom cuts a
 * buffer into SERIALIZED_BYTE_COUNT-sized chunks and decodes each one in turn.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class UsageLoggingStateBox(
    public val usageLoggingState: UsageLoggingState
): StructureType {
    /**
     * Built once from the state's code at construction, and marked Transient so kotlinx
     * serialization writes only usageLoggingState.
     */
    @Transient
    private val _usageLoggingState: Enum8 = Enum8(usageLoggingState.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val output = StreamSerializableStream(byteOrder = byteOrder)
        output.serialize(_usageLoggingState)
        return output.bytes
    }

    // Same class only; subclasses never compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as UsageLoggingStateBox
        return usageLoggingState == other.usageLoggingState
    }

    override fun hashCode(): Int {
        // Adding zero leaves the enum's hash unchanged, so equal boxes hash alike.
        return usageLoggingState.hashCode() + 0
    }

    public companion object {

        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<UsageLoggingStateBox> {
            val deserialized = ArrayList<UsageLoggingStateBox>()
            val bytesPerStructure = SERIALIZED_BYTE_COUNT
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Reads count consecutive one-byte chunks; for example, bytes [1, 0] with count 2 give
            // RUNNING, then SUSPENDED.
            for (i in 0.until(count)) {
                val bytesToParse = stream.getBytes(bytesPerStructure)
                deserialized.add(deserializeFrom(bytesToParse, byteOrder))
            }
            return deserialized.toTypedArray()
        }

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingStateBox {
            val input = StreamSerializableStream(bytes, byteOrder)
            // Any code other than 0 or 1 makes createFromValue throw.
            val usageLoggingState = UsageLoggingState.createFromValue(Enum8.deserializeFrom(input).get())
            return UsageLoggingStateBox(
                usageLoggingState = usageLoggingState,
            )
        }
    }
}
