/*
 * Lists the two pairing storage categories with their short wire values, using matching serial
 * names.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BlePairingStorageCategorySel(val value: Short) {
    @SerialName("0")
    GALVEMEX_END_USER_DEVICE(0),
    @SerialName("1")
    FITTING_STATION(1);

    companion object {
        fun createFromValue(value: Short): BlePairingStorageCategorySel {
            // first throws NoSuchElementException when no constant matches, for example value 2.
            return values().first { it.value == value }
        }
        fun createFromValues(values: Array<Short>): Array<BlePairingStorageCategorySel> {
            // Output keeps input order and length.
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
