/*
 * Maps numeric notification codes to enum constants, each serialized by kotlinx.serialization as
 * the decimal string of its code, and converts raw Short codes back into constants singly or in
 * arrays.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class NotificationType(
    public val value: Short
) {
    @SerialName("0")
    SINE(0),

    @SerialName("1")
    SAWTOOTH(1),

    @SerialName("2")
    WARBLETONE(2),

    @SerialName("3")
    NOISE(3),

    @SerialName("4")
    POLYGENMELODY(4),

    @SerialName("5")
    POLYGENCHORD(5),

    @SerialName("6")
    VOICEMESSAGE(6),

    @SerialName("7")
    SOUNDSEQUENCE(7),

    @SerialName("8")
    SINEUSERDEFINED(8),

    @SerialName("9")
    NOISEUSERDEFINED(9),

    @SerialName("10")
    WARBLEUSERDEFINED(10),

    @SerialName("254")
    NONE_NO_INTERRUPT(254),

    @SerialName("255")
    NONE(255);

    public companion object {
        /**
         * Scans every constant for a matching code; an unlisted code such as 11 makes first throw
         * NoSuchElementException.
         */
        public fun createFromValue(value: Short): NotificationType = values().first { it.value == value }

        /**
         * Maps elements in order, so a single unknown code throws before any array is returned.
         */
        public fun createFromValues(values: Array<Short>): Array<NotificationType> = values.map { createFromValue(it)
                }.toTypedArray()
    }
}
