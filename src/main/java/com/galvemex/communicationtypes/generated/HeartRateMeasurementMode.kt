/*
 * Defines heart-rate measurement modes keyed by a Short code; serialization writes the code as the
 * string name, and companion lookups turn raw codes back into constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class HeartRateMeasurementMode(val `value`: Short) {
    @SerialName("0")
    PERIODIC_NORMAL(0),
    @SerialName("1")
    PERIODIC_RESTING(1),
    @SerialName("2")
    EXERCISE_MINUTES_AUTOMATIC(2),
    @SerialName("3")
    EXERCISE_MINUTES_MANUAL(3);

    companion object {
        fun createFromValue(`value`: Short): HeartRateMeasurementMode {
            // first throws NoSuchElementException for an unknown code such as 4.
            return HeartRateMeasurementMode.values().first { it.value == `value` }
        }

        fun createFromValues(values: Array<Short>): Array<HeartRateMeasurementMode> {
            return values.map { value -> createFromValue(value) }.toTypedArray()
        }
    }
}
