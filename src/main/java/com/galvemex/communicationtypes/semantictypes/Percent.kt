/*
 * Wraps an integer percentage capped at 100 and keeps a UInt8 form beside it; instances come from
 * an Int, a UInt8 or a UInt8 array.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt8

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class Percent(public val value: Int) {
    init {
        // Percent(100) passes, while Percent(101) throws IllegalArgumentException from require.
        require(value <= 100) {
            "Failed to init the type with value ($value), reason: Percent Value cannot be greater than 100"
        }
    }

    /**
     * It is rebuilt from value on each construction and skipped by serialization.
     */
    @Transient
    internal val rawValue: UInt8 = UInt8(value)

    public constructor(value: UInt8) : this(value = value.rawValue.toInt())
}

public fun Array<UInt8>.toPercentArray(): Array<Percent> = map { Percent(value = it) }.toTypedArray()
