/*
 * Maps the numeric replacement-policy codes 0 to 2 to enum constants, which are serialized under
 * their code strings, and maps codes back to constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class BleConnectionReplacementPolicy(val value: Short) {
    @SerialName("0")
    DEFAULT(0),
    @SerialName("1")
    STICKY(1),
    @SerialName("2")
    EXCLUSIVE(2);

    companion object {
        fun createFromValue(value: Short): BleConnectionReplacementPolicy {
            // Throws NoSuchElementException when no constant has this code, for example 3.
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<BleConnectionReplacementPolicy> {
            // A single unknown code fails the whole conversion, so no partial array is returned.
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
