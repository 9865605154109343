package com.galvemex.communicationtypes.controller.internal

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/// The FixedWidthType class provides a means of serializing types of a fixed byte width,
/// e.g. SInt16, SInt24.
@Serializable
abstract class FixedWidthType(
    @Contextual val rawValue: Number,
    internal val size: Int,
    @Contextual internal val minValue: Number,
    @Contextual internal val maxValue: Number,
) : StreamSerializable {
    /**
     * The bounds check runs on Long copies of every value, so any Number subtype is compared the
     * same way; a value out of range throws IllegalArgumentException.
     */
    init {
        val min = minValue.toLong()
        val max = maxValue.toLong()
        val raw = rawValue.toLong()
        require(min <= raw && raw <= max) {
            "Failed to init the type with value ($rawValue), reason: rawValue overflew/underflew allowable limit of ($minValue, $maxValue)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is FixedWidthType) return false
        // Equality compares only the value, so an SInt16 and an SInt24 holding 5 are equal.
        return rawValue.toLong() == other.rawValue.toLong()
    }

    // Hash the long value so that values equal by equals() share a hash code.
    override fun hashCode(): Int = rawValue.toLong().hashCode()

    override fun serialize(stream: StreamSerializableStream) {
        // Exactly size bytes go out, in the stream's byte order.
        stream.put(rawValue.toBytes(size, stream.byteOrder))
    }
}
