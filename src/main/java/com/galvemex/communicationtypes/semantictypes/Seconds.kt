package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Semantic type holding a number of seconds.
 * The value is based on type [Int].
 */
@Serializable
data class Seconds(val value: Int) {
    @Transient
    internal val rawValue: UInt16 = UInt16(value)


    /**
     * Delegates to the primary constructor so rawValue is rebuilt from the Int.
     */
    constructor(rawValue: UInt16) : this(rawValue.get())
}
