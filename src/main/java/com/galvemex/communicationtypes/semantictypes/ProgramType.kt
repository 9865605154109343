/*
 * Wraps an integer program type with no range check of its own, deriving a UInt8 form that
 * serialization skips.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt8

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ProgramType(public val value: Int) {
    @Transient
    internal val rawValue: UInt8 = UInt8(value)
    public constructor(value: UInt8) : this(value = value.rawValue.toInt())
}
