package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.semantictypes.qformat.Q0_7FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Represents activity value.
 */
@Serializable
data class ActivityValue(
    val value: Double
) {
    init {
        // The range check runs first, so out-of-range input fails with IllegalArgumentException
        // and rawValue is never computed from it.
        require(value in min..max) {
            "Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)"
        }

    }

    /**
     * The Q format of the ActivityValue type is Q0.7 (float value range:[-1.000000, 0.992188],
     * rawValue range:[-128, 127], resolution:0.007812).
     */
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

        // Declared before init because companion members initialise top to bottom; init would
        // otherwise read an unset converter.
        internal val converter: QFormatConverter = QFormatConverter(Q0_7FormatDescriptor())
        init {
            max = converter.maxLimitSaturated
            min = converter.minLimit
        }
    }
}

/**
 * Each element goes through the secondary constructor, converting raw to Double and back through
 * init.
 */
fun Array<SInt8>.toActivityValueArray() = this.map { rawValue ->
    ActivityValue(rawValue)
}.toTypedArray()
