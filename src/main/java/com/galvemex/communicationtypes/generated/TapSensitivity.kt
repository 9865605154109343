/*
 * Defines the tap sensitivity levels LOW, MID and HIGH with Short codes 0, 1 and 2. They are
 * serialized as those code strings, and the companion lookups decode them.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The sensitivity of the tap gesture detection.
 */
@Serializable
public enum class TapSensitivity(public val `value`: Short) {
    /**
     * Low sensitivity
     */
    @SerialName("0")
    LOW(0),
    /**
     * Mid-level sensitivity
     */
    @SerialName("1")
    MID(1),
    /**
     * High sensitivity
     */
    @SerialName("2")
    HIGH(2),
    ;

    public companion object {
        public fun createFromValue(`value`: Short): TapSensitivity = values().first {
            it.value == value
        }

        /**
         * Converts the codes in input order. One unknown code makes the whole call throw, so a
         * partial array is never returned.
         */
        public fun createFromValues(`values`: Array<Short>): Array<TapSensitivity> = values.map {
                createFromValue(it)
            }
                .toTypedArray()
    }
}
