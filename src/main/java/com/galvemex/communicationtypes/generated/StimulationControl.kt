/*
 * Lists the two stimulation control codes, each tied to a Short value, with serial names that
 * spell the same numbers as text.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class StimulationControl(public val value: Short) {
    /**
     * With SerialName, serialized output is "0" or "1", not the constant name.
     */
    @SerialName("0")
    HALT(0),
    @SerialName("1")
    UNHALT(1),
    ;

    public companion object {
        public fun createFromValue(value: Short): StimulationControl {
            // first throws NoSuchElementException when no constant matches, for example for 2.
            return StimulationControl.values().first { it.value == value }
        }

        public fun createFromValues(values: Array<Short>): Array<StimulationControl> {
            // Keeps input order; a single unknown value makes the whole call throw.
            return values.map { StimulationControl.createFromValue(it) }.toTypedArray()
        }

    }
}
