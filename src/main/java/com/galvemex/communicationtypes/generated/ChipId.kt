/*
 * Maps chip identifiers to numeric codes, with 255 used for NONE, and serialization names each
 * entry by its code written as a string.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChipId(
        public val value: Short
) {
    @SerialName("0")
    CORTI(0),
    @SerialName("1")
    SHANNON(1),
    @SerialName("2")
    SPD5(2),
    @SerialName("3")
    DSP(3),
    @SerialName("4")
    MINSKY(4),
    @SerialName("255")
    NONE(255);

    companion object {
        /**
         * Searches the entries in order, and an unknown code such as 5 throws
         * NoSuchElementException.
         */
        fun createFromValue(value: Short): ChipId = values().first { it.value == value }

        
        fun createFromValues(values: Array<Short>): Array<ChipId> = values.map { createFromValue(it) }.toTypedArray()
        
    }
}
