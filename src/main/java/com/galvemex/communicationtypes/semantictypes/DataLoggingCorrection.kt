/*
 * Holds a correction as a Double that is encoded as a signed 16-bit Q5.10 fixed-point raw value,
 * and either constructor passes through the range check before that raw value is built.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.semantictypes.qformat.Q5_10FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DataLoggingCorrection(val value: Double) {

    init {
        // The value must lie within the converter's limits, so rawValue is only built from values
        // that can be encoded.
        require(value in min..max) {
            "Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)"
        }
    }

    /**
     * Excluded from serialization and derived from value, so the two cannot disagree.
     */
    @Transient
    internal val rawValue = SInt16(converter.doubleToQ(value))

    companion object {
        internal val converter = QFormatConverter(Q5_10FormatDescriptor())

        val min = converter.minLimit

        val max = converter.maxLimitSaturated
    }

    constructor(rawValue: SInt16): this(converter.qToDouble(rawValue.get()))
}
