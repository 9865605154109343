/*
 * Wraps a Double limited to the range of a shared QFormatConverter and keeps its 16-bit
 * fixed-point form in rawValue. A value built from a raw SInt16 is turned back into a Double and
 * goes through the same range check.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.semantictypes.qformat.Q0_15FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class XDomainValue(val value: Double) {

    companion object {
        internal val converter = QFormatConverter(Q0_15FormatDescriptor())
        val max = converter.maxLimitSaturated
        val min = converter.minLimit
    }

    init {
        // This runs before rawValue is set, so out-of-range values never reach doubleToQ.
        if (!(min..max).contains(value)) {
            throw IllegalArgumentException("Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)")
        }
    }

    /**
     * Not serialized; recomputed from value.
     */
    @Transient
    internal val rawValue: SInt16 = SInt16(converter.doubleToQ(value))

    constructor(rawValue: SInt16) : this(converter.qToDouble(rawValue.get()))

}
