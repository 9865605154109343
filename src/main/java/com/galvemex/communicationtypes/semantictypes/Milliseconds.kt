/*
 * Wraps a millisecond count as an Int and keeps a UInt16 form beside it; equality and hashing use
 * only the Int.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A duration of time expressed in milliseconds.
 */
@Serializable
data class Milliseconds(val value: Int) {

    /**
     * Not serialized, and rebuilt from value on each construction, since the UInt16 constructor
     * delegates to the primary one.
     */
    @Transient
    internal val rawValue = UInt16(value)

    internal constructor(value: UInt16) : this(value.rawValue.toInt())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Milliseconds

        return value == other.value
    }

    /**
     * The Int itself serves as the hash, in line with equals.
     */
    override fun hashCode(): Int = value
}
