/*
 * Maps short codes to acoustic audio path constants, each serialized as its code in decimal string
 * form. 255 maps to NONE, so codes 8 to 254 have no constant.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AudiopathAcoustic(val value: Short) {
    @SerialName("0")
    OMNIENV(value = 0),

    @SerialName("1")
    ACOUSTICPHONE(value = 1),

    @SerialName("2")
    OMNIENVSIDE(value = 2),

    @SerialName("3")
    DIRFD(value = 3),

    @SerialName("4")
    DIRFDBACK(value = 4),

    @SerialName("5")
    OMNIBACKENV(value = 5),

    @SerialName("6")
    OMNI3RDENV(value = 6),

    @SerialName("7")
    BINBF(value = 7),

    @SerialName("255")
    NONE(value = 255)
    ;

    companion object {
        fun createFromValue(value: Short): AudiopathAcoustic {
            return values().first { it.value == value }
        }

        /**
         * Converts each code in input order. One unknown code, such as 8, makes first throw, and
         * the whole array fails.
         */
        fun createFromValues(values: Array<Short>): Array<AudiopathAcoustic> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }

}
