/*
 * Gives each access mode a numeric code and serializes it under that code as a string, with
 * lookups from codes back to modes.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
public enum class Mode(
    public val value: Short) {
            @SerialName("0") WRITE_ONLY(0),
            @SerialName("1") READ_ONLY(1),
            @SerialName("2") READ_WRITE(2)
    ;
    public companion object{
        public fun createFromValue(
            value: Short
        ): Mode {
            // first throws NoSuchElementException when no mode has the code, for example 3.
            return values().first{it.value == value}
        }

        public fun createFromValues(
            values: Array<Short>
        ): Array<Mode> {
            // Maps each code in order, so a single unknown code makes the whole call throw.
            return values.map{ createFromValue(it) }.toTypedArray()
        }
    }
}
