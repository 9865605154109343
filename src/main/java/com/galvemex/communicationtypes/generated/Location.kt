/*
 * Maps location codes 0 to 2 to enum constants and back; serialization writes each constant as its
 * code string.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Location(val value: Short) {
    @SerialName("0")
    RAM(0x00),
    @SerialName("1")
    NVM(0x01),
    @SerialName("2")
    RAM_AND_NVM(0x02);

    companion object {
        fun createFromValue(value: Short): Location {
            // Throws NoSuchElementException for an unknown code such as 3.
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<Location> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
