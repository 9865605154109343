package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.semantictypes.qformat.Q0_7FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Strength delta, limited to the range of the Q0.7 format and stored on the wire as [SInt8].
 */
@Serializable
public data class StrengthDelta(val value: Double) {

    /**
     * Construct StrengthDelta internally.
     * @param rawValue Raw value in Q0.7 format.
     */
    internal constructor(rawValue: SInt8) : this(converter.qToDouble(rawValue.get()))

    public companion object {
        internal val converter = QFormatConverter(Q0_7FormatDescriptor())
        public val min: Double = converter.minLimit
        /**
         * The upper bound is the saturated Q0.7 limit, not the plain maximum.
         */
        public val max: Double = converter.maxLimitSaturated
    }

    init {
        // Out-of-range values are rejected here, so doubleToQ only receives values inside the
        // limits.
        require(value in min..max) { "Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)" }
    }

    /**
     * Only value is serialized. rawValue is rebuilt from it by init.
     */
    @Transient
    internal val rawValue: SInt8 = SInt8(converter.doubleToQ(value))
}
