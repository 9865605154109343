package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Possible statuses.
 *
 * @param value An arbitrary value representing the status
 */
@Serializable
enum class GftStatus(val value: Short) {

    /**
     * Serial names match the numeric values, so the encoded form is "0" or "1".
     */
    @SerialName("0")
    OK(0),

    @SerialName("1")
    IGNORED(1),

    ;

    companion object {
        /**
         * Returns the GftStatus entry for the given value.
         *
         * @param value An arbitrary value representing the status
         * @return The first entry with the given value.
         */
        fun createFromValue(value: Short): GftStatus {
            // first throws NoSuchElementException when no entry matches, for example for value 2.
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<GftStatus> {
            // A single unknown value makes the whole conversion throw.
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
