/*
 * Holds a gain offset as a Double bounded by the Q5.10 converter's limits; a raw SInt16 is decoded
 * through the shared converter, checked by init, then re-encoded into rawValue.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.semantictypes.qformat.Q5_10FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Input gain offset, stored as a Q5.10 fixed-point value.
 * Only [value] is serialized; [rawValue] is derived from it.
 */
@Serializable
data class InputGainOffsetScaling(
    val value: Double
) {
    internal constructor(rawValue: SInt16) : this(
        converter.qToDouble(rawValue.get())
    )

    /**
     * Runs before the rawValue initializer below, so out-of-range values fail here and never reach
     * doubleToQ.
     */
    init {
        require(value in min..max) {
            "Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)"
        }
    }

    @Transient
    internal val rawValue: SInt16 = SInt16(converter.doubleToQ(value))

    /**
     * Equality and hashCode use only value, so rawValue plays no part in comparisons.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as InputGainOffsetScaling
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    companion object {
        // The companion's single converter serves every instance and also supplies the min and max
        // bounds.
        internal val converter = QFormatConverter(Q5_10FormatDescriptor())
        val max = converter.maxLimitSaturated
        val min = converter.minLimit
    }
}
