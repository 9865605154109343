package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.semantictypes.qformat.Q0_7FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Represents activity level.
 */
@Serializable
data class ActivityLevel(
    val value: Double
) {
    init {
        // Checked before conversion, so a value outside [min, max] throws IllegalArgumentException
        // instead of reaching doubleToQ.
        require(value in min..max) {
            "Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)"
        }
    }

    /**
     * The Q format of the ActivityLevel type is Q0.7 (float value range:[-1.000000, 0.992188],
     * rawValue range:[-128, 127], resolution:0.007812).
     */
    // Q0.7 scales by 128, e.g. 0.5 becomes raw 64.
    @Transient
    internal val rawValue: SInt8 = SInt8(converter.doubleToQ(value))

    /**
     * Instantiates a semantic type with the given input [rawValue].
     */
    constructor(rawValue: SInt8): this(value = converter.qToDouble(rawValue.get()))

    companion object {
        /** Use this maxLimit to avoid the overflow exception. */
        val max: Double

        /** Use this minLimit to avoid the underflow exception. */
        val min: Double

        // Must stay above the init block: companion properties initialise in textual order, so
        // reading converter earlier would see null.
        internal val converter: QFormatConverter = QFormatConverter(Q0_7FormatDescriptor())
        init {
            max = converter.maxLimitSaturated
            min = converter.minLimit
        }
    }
}
