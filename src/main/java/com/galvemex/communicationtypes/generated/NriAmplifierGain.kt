/*
 * Lists amplifier gain settings keyed by codes 0 to 7, serialized as decimal strings, with lookups
 * from raw Short codes.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class NriAmplifierGain(
    public val value: Short
) {
    @SerialName("0")
    GAIN_1X(0),

    @SerialName("1")
    GAIN_3X(1),

    @SerialName("2")
    GAIN_6X(2),

    @SerialName("3")
    GAIN_18X(3),

    @SerialName("4")
    GAIN_33X(4),

    @SerialName("5")
    GAIN_100X(5),

    @SerialName("6")
    GAIN_300X(6),

    @SerialName("7")
    GAIN_1000X(7);

    public companion object {
        /**
         * Returns the constant with the matching code; any value outside 0..7 makes first throw
         * NoSuchElementException.
         */
        public fun createFromValue(value: Short): NriAmplifierGain = values().first { it.value == value }

        public fun createFromValues(values: Array<Short>): Array<NriAmplifierGain> = values.map { createFromValue(it)
                }.toTypedArray()
    }
}
