package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Test quantized float point
 *
 * @property rawValue Internal raw value of type [UInt16].
 */
@Serializable
public data class TestQuantizedUInt16(val value: Int) {

    /**
     * value is taken from the raw form, and rawValue is then rebuilt from value.
     */
    public constructor(rawValue: UInt16) : this(value = rawValue.get())

    /**
     * This is not serialized and is always recomputed from value.
     */
    @Transient
    internal val rawValue: UInt16 = UInt16(value)
}
