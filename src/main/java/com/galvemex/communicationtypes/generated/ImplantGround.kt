/*
 * Lists the implant ground options with their numeric wire values (CASE 0, RING 1); each serial
 * name is that number as text.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ImplantGround(val value: Short) {
    @SerialName("0")
    CASE(0),
    @SerialName("1")
    RING(1),
    ;

    companion object {
        /**
         * Does a linear search and throws NoSuchElementException if no constant matches, so
         * createFromValues fails on the first unknown value.
         */
        fun createFromValue(value: Short): ImplantGround = values().first { it.value == value }
        fun createFromValues(values: Array<Short>): Array<ImplantGround> = values.map { createFromValue(it) }.toTypedArray()
    }
}
