/*
 * Holds a Q0.15 number as a Double within the converter's limits and derives its SInt16 raw form
 * when constructed; a raw SInt16 is first turned back into a Double, so both constructors pass the
 * same range check.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.semantictypes.qformat.Q0_15FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The object that represents the Number as a Q0.15 formatted number.
 */
@Serializable
public data class Q0_15(
    /**
     * Numerical representation of the number.
     */
    public val value: Double
) {

    public companion object {
        /**
         * This must stay declared before max and min, because their initializers read it in
         * declaration order.
         */
        internal val converter = QFormatConverter(Q0_15FormatDescriptor())

        public val max: Double = converter.maxLimitSaturated
        public val min: Double = converter.minLimit
    }

    init {
        require(value in min..max) {
            "Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)"
        }
    }

    /**
     * This is derived from value through doubleToQ and excluded from serialization, so it is
     * recomputed after decoding.
     */
    @Transient
    internal val rawValue: SInt16 = SInt16(converter.doubleToQ(value))

    public constructor(rawValue: SInt16) : this(converter.qToDouble(rawValue.get()))

}
