/*
 * Maps short numeric codes to trigger constants, and serializes each constant under its code as a
 * string; the companion functions turn raw codes back into constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ExclAsTriggerAllroundAuto(public val `value`: Short) {
    @SerialName(value = "0")
    MUSIC(0),
    @SerialName(value = "1")
    CAR(1),
    @SerialName(value = "2")
    ASZ(2),
    @SerialName(value = "3")
    NUM_OF_TRIGGERS(3),
    @SerialName(value = "255")
    NO_TRIGGER(255),
    ;

    public companion object {
        public fun createFromValue(`value`: Short): ExclAsTriggerAllroundAuto {
            // An unmatched code such as 4 throws NoSuchElementException.
            return values().first { it.value == `value` }
        }

        public fun createFromValues(values: Array<Short>): Array<ExclAsTriggerAllroundAuto> {
            // Keeps input order; one unknown code fails the whole array.
            return values.map { it -> createFromValue(it) }.toTypedArray()
        }
    }
}
