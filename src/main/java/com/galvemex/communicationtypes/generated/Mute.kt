/*
 * Defines the mute modes with their numeric wire values, serializes each mode under its number as
 * a string name, and maps raw short values back to modes.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class Mute(public val value: Short) {
    @SerialName("0")
    ON(0),
    @SerialName("1")
    OFF(1),
    @SerialName("2")
    KEEP(2),
    @SerialName("3")
    CROS_ON(3),
    @SerialName("4")
    CROS_OFF(4);

    public companion object {
        public fun createFromValue(value: Short): Mute {
            // Returns the first mode whose value matches; a value with no mode, such as 5, makes
            // first throw NoSuchElementException.
            return Mute.values().first { it.value == value }
        }

        /**
         * Converts element by element, so one unknown value makes the whole conversion throw and
         * no partial array is returned.
         */
        public fun createFromValues(values: Array<Short>): Array<Mute> {
            return values
                .map { createFromValue(it) }
                .toTypedArray()
        }
    }
}
