package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.semantictypes.qformat.Q0_7FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Semantic type **Q0.7**.
 * The value is based on type [Double].
 * Valid range is [min; max] of the companion object.
 */
@Serializable
data class Q0_7(val value: Double) {
    init {
        if (value !in min..max) {
            throw IllegalArgumentException("Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)")
        }
    }

    /**
     * Not serialized and not part of equals or hashCode; only value is.
     */
    // Assigned only after the range check passes.
    @Transient
    internal val rawValue: SInt8 = SInt8(converter.doubleToQ(value))

    /**
     * Delegates to the primary constructor, so rawValue is recomputed from the decoded Double
     * after the range check.
     */
    constructor(rawValue: SInt8) : this(converter.qToDouble(rawValue.get()))

    companion object {
        // QFormatConverter instance for conversions between raw and type-value
        internal val converter = QFormatConverter(Q0_7FormatDescriptor())

        // Minimum allowed range
        val min = converter.minLimit

        // Maximum allowed range
        val max = converter.maxLimitSaturated
    }
}
