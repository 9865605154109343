package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName equals its constructor value, so kotlinx.serialization output matches what
 * encode returns.
 */
@Serializable
public enum class OptionsHeadphone(public val value: String) {
    @SerialName("HDA200")
    hDA200("HDA200"),

    @SerialName("BDDT770M")
    bDDT770M("BDDT770M"),

    @SerialName("Earphones")
    earphones("Earphones"),

    @SerialName("Headphones")
    headphones("Headphones"),

    @SerialName("Undefined")
    undefined("Undefined"),

    @SerialName("WirelessEarphones")
    wirelessEarphones("WirelessEarphones"),

    @SerialName("WirelessHeadphones")
    wirelessHeadphones("WirelessHeadphones");

    override fun toString(): String = value

    public companion object {
        /**
        * Decodes a previously encoded `OptionsHeadphone`.
        *
        * @param data the data previously encoded with `encode()`.
        * @return the decoded `OptionsHeadphone` instance or null if `data` doesn't match.
        */
        public fun decode(data: Any?): OptionsHeadphone? = data?.let {
            // Any input is compared through its string form, ignoring case; for example "hda200"
            // gives hDA200, and an unknown string gives null.
            val item = "$it".lowercase()
            values().firstOrNull { entry -> it == entry || item == "$entry".lowercase() }
        }

        public fun encode(data: Any?): String? =
            (data as? OptionsHeadphone)?.value
    }
}
