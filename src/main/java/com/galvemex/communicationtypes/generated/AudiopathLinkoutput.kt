/*
 * Maps short codes 0 to 5, plus 255 for NONE, to link output audio path constants, each serialized
 * as its code in string form.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AudiopathLinkoutput(val value: Short) {
    @SerialName("0")
    OMNI(value = 0),

    @SerialName("1")
    DIRTD(value = 1),

    @SerialName("2")
    CROS_DIRTD(value = 2),

    @SerialName("3")
    TCOIL(value = 3),

    @SerialName("4")
    OMNIBACK(value = 4),

    @SerialName("5")
    OMNI3RD(value = 5),

    @SerialName("255")
    NONE(value = 255)
    ;

    companion object {
        /**
         * Codes 6 to 254 match no constant, so first throws NoSuchElementException instead of
         * falling back to NONE.
         */
        fun createFromValue(value: Short): AudiopathLinkoutput {
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<AudiopathLinkoutput> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }

}
