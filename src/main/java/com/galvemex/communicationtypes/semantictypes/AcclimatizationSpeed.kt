package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.semantictypes.qformat.Q0_15FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Parameter value stored as a Q0.15 fixed-point number.
 *
 * Creating a parameter value throws [IllegalArgumentException] when the [value]
 * is outside the allowable range of [min, max].
 */
@Serializable
data class AcclimatizationSpeed(
    /**
     * Instance variable that holds the value of the parameter.
     */
    val value: Double
) {
    companion object {
        internal val converter = QFormatConverter(Q0_15FormatDescriptor())

        /**
         * Smallest allowable value of the parameter.
         */
        val min = converter.minLimit

        /**
         * Largest allowable value of the parameter.
         */
        val max = converter.maxLimitSaturated
    }

    /**
     * This runs before rawValue is initialized, so the converter only ever gets in-range values.
     */
    init {
        require(value in min..max) {"Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)"}
    }

    /**
     * In Q0.15 one raw step is 2^-15, so 0.5 is stored as 16384.
     */
    @Transient
    internal val rawValue: SInt16 = SInt16(converter.doubleToQ(value))

    /**
     * The decoded double goes through init, so an out-of-range conversion throws.
     */
    internal constructor(rawValue: SInt16) : this(converter.qToDouble(rawValue.get()))
}
