/*
 * Enumerates nonacoustic audio-path codes as Short values and converts raw codes back to
 * constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AudiopathNonacoustic(val value: Short) {
    /**
     * Serial names repeat each constant's numeric value as text, so serialized form and value must
     * change together.
     */
    @SerialName("0")
    TCOIL(0),

    @SerialName("1")
    AUDIOIN(1),

    @SerialName("2")
    CONTRA_OMNIENV(2),

    @SerialName("3")
    CONTRA_ACOUSTICPHONE(3),

    @SerialName("4")
    CONTRA_OMNIENVSIDE(4),

    @SerialName("5")
    CONTRA_DIRTD(5),

    @SerialName("6")
    CONTRA_TCOIL(6),

    @SerialName("7")
    CROS_OMNIENV(7),

    @SerialName("8")
    CROS_DIRTD(8),

    @SerialName("9")
    ACCESSORY(9),

    @SerialName("255")
    NONE(255);

    companion object {
        /**
         * Linear scan of all constants; an unmatched code such as 10 throws
         * NoSuchElementException.
         */
        fun createFromValue(value: Short): AudiopathNonacoustic =
            AudiopathNonacoustic.values().first { it.value == value }
        /**
         * One unmatched element makes the whole conversion throw.
         */
        fun createFromValues(values: Array<Short>): Array<AudiopathNonacoustic> = values.map { value -> createFromValue(value) }.toTypedArray()
    }
}
