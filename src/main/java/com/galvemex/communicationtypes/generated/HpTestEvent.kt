/*
 * Maps each Short code for what started the HP test to a constant, serialized under its number as
 * the name, for example "2" for SNIFFER.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The event that triggered the start of the HP test.
 */
@Serializable
enum class HpTestEvent(val value: Short) {
    @SerialName("0")
    BUTTON(value = 0),
    @SerialName("1")
    POWER_MANAGEMENT(value = 1),
    @SerialName("2")
    SNIFFER(value = 2),
    @SerialName("3")
    GMR(value = 3);

    companion object {
        /**
         * Scans all constants in order; first throws NoSuchElementException for an unknown code
         * such as 7.
         */
        fun createFromValue(value: Short) = values().first { it.value == value }
        fun createFromValues(values: Array<Short>) = values.map { value ->
            createFromValue(value)
        }.toTypedArray()
    }
}
