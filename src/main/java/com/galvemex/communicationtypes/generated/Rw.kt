/*
 * Pairs short codes with read or write direction, serialized as the code's text.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Rw(val value: Short) {
    @SerialName("0")
    READ(0),

    @SerialName("1")
    WRITE(1),

    ;

    companion object {
        fun createFromValue(value: Short) = Rw.values().first { it.value == value }
        /**
         * An unmatched code throws NoSuchElementException, so one bad element fails the whole
         * array.
         */
        fun createFromValues(values: Array<Short>): Array<Rw> = values.map { createFromValue(it) }.toTypedArray()
    }
}
