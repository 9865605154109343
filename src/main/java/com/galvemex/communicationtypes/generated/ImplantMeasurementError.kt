/*
 * Enumerates implant measurement failure codes, each carrying a Short wire value that its serial
 * name repeats as text; the companion maps raw values back to constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes possible ways an implant measurement can fail.
 */
@Serializable
public enum class ImplantMeasurementError(
    public val `value`: Short
) {
    @SerialName("0")
    NONE(0),
    @SerialName("1")
    GENERAL(1),
    @SerialName("2")
    UNLOCKED(2),
    @SerialName("3")
    BACKTELEMETRY(3),
    @SerialName("4")
    INVALID_TANK_VOLTAGE(4),
    @SerialName("5")
    INCORRECT_IMPLANT(5);

    public companion object {
        /**
         * Scans every constant in order; a value with no matching constant makes first throw
         * NoSuchElementException.
         */
        public fun createFromValue(`value`: Short): ImplantMeasurementError = values().first { enumValue ->
          enumValue.value == value
        }
    
        public fun createFromValues(`values`: Array<Short>): Array<ImplantMeasurementError> = values.map {
          el -> createFromValue(el)
        }.toTypedArray()
    }
}
