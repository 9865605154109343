/*
 * Wraps an 8-bit key in which raw value 255 marks an undefined reference; only the integer form is
 * serialized.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ForeignKey(val value: Int) {
    @Transient
    internal val rawValue = UInt8(value)

    @Transient
    val isUndefined: Boolean = rawValue == undefinedValue

    constructor(value: UInt8) : this(value.rawValue.toInt())

    companion object {
        // Raw value marking a key that refers to nothing
        internal val undefinedValue = UInt8(255)

        val undefined = ForeignKey(undefinedValue)
    }
}

/**
 * Converts each raw UInt8 in order, so a 255 entry becomes an undefined key.
 */
fun  Array<UInt8>.toForeignKeyArray() =  map { ForeignKey(it) }.toTypedArray()
