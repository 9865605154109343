package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class OptionsHearingLossPrediction(public val value: String) {
    @SerialName("NORMAL")
    nORMAL("NORMAL"),

    @SerialName("MILD")
    mILD("MILD"),

    @SerialName("MODERATE")
    mODERATE("MODERATE"),

    @SerialName("SEVERE")
    sEVERE("SEVERE");

    /**
     * decode compares against this string, so it must keep returning value rather than the
     * constant name.
     */
    override fun toString(): String = value

    public companion object {
        /**
        * Decodes a previously encoded `OptionsHearingLossPrediction`.
        *
        * @param data the data previously encoded with `encode()`.
        * @return the decoded `OptionsHearingLossPrediction` instance or null if `data` doesn't match.
        */
        public fun decode(data: Any?): OptionsHearingLossPrediction? = data?.let {
            val item = "$it".lowercase()
            // Values must stay distinct ignoring case; otherwise the first declared entry wins.
            values().firstOrNull { entry -> it == entry || item == "$entry".lowercase() }
        }

        public fun encode(data: Any?): String? =
            (data as? OptionsHearingLossPrediction)?.value
    }
}
