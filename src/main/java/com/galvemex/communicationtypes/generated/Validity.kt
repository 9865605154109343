/*
 * Maps wire codes 1 and 2 to INVALID and VALID, and the serialization names match those codes.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable enum class Validity constructor(val value: Short) {
    @SerialName("1") INVALID(1),
    @SerialName("2") VALID(2);
    companion object {
        /**
         * Throws NoSuchElementException when no entry has the given code, for example 0.
         */
        fun createFromValue(value: Short) = values().first { it.value == value }
        fun createFromValues(values: Array<Short>) = values.map { createFromValue(it) }.toTypedArray()
    }
}
