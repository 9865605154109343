/*
 * Lists BLE pairing deletion categories, each with a Short code and serialized under that code as
 * a decimal string; the companion maps codes back to entries.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class BlePairingDeletionCategory(val value: Short) {

    @SerialName("0")
    UNCATEGORIZED(0),

    @SerialName("1")
    FITTING_STATION(1);

    public companion object {
        /**
         * Throws NoSuchElementException for an unknown code such as 2.
         */
        public fun createFromValue(value: Short): BlePairingDeletionCategory = values().first { it.value == value }

        public fun createFromValues(values: Array<Short>): Array<BlePairingDeletionCategory> = values.map { value -> createFromValue(value) }.toTypedArray()

    }

}
