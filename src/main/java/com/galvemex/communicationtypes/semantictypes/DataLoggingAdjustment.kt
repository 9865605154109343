/*
 * Wraps an adjustment amount as a Double and converts it to and from a 24-bit raw value in UQ16.8
 * format. Both constructors pass through the range check in init.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import com.galvemex.communicationtypes.semantictypes.qformat.UQ16_8FormatDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Adjustment amounts defined in the UQ16.8 format.
 */
@Serializable
public data class DataLoggingAdjustment (val value : Double){

    /**
     * Decodes the raw value with the shared converter, and the result is then checked in init like
     * any other value.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    public constructor(rawValue: UInt24) : this(converter.qToDouble(rawValue.get()))

    public companion object {
        internal val converter = QFormatConverter(UQ16_8FormatDescriptor())

        val max = converter.maxLimitSaturated

        val min = converter.minLimit
    }

    init {
        require(value >= min && value <= max) {
            "Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)"
        }
    }

    /**
     * Declared after init, so the range check runs first and doubleToQ only receives values
     * between min and max.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    @Transient
    internal val rawValue : UInt24 = UInt24(converter.doubleToQ(value))
}
