package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class OptionsLeftNoneRight(public val value: String) {
    @SerialName("LEFT")
    lEFT("LEFT"),

    @SerialName("NONE")
    nONE("NONE"),

    @SerialName("RIGHT")
    rIGHT("RIGHT");

    override fun toString(): String = value

    public companion object {
        /**
        * Decodes a previously encoded `OptionsLeftNoneRight`.
        *
        * @param data the data previously encoded with `encode()`.
        * @return the decoded `OptionsLeftNoneRight` instance or null if `data` doesn't match.
        */
        public fun decode(data: Any?): OptionsLeftNoneRight? = data?.let {
            // Null input short-circuits to null; a string like "left" or "Left" yields lEFT.
            val item = "$it".lowercase()
            values().firstOrNull { entry -> it == entry || item == "$entry".lowercase() }
        }

        /**
         * Returns null for anything that is not an OptionsLeftNoneRight, including constants of
         * the other Options enums.
         */
        public fun encode(data: Any?): String? =
            (data as? OptionsLeftNoneRight)?.value
    }
}
