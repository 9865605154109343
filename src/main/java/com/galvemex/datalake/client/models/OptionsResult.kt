package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName equals its value, so serializer output and encode agree, e.g. gOOD becomes
 * "GOOD".
 */
@Serializable
public enum class OptionsResult(public val value: String) {
    @SerialName("POOR")
    pOOR("POOR"),

    @SerialName("FAIR")
    fAIR("FAIR"),

    @SerialName("GOOD")
    gOOD("GOOD");

    override fun toString(): String = value

    public companion object {
        /**
        * Decodes a previously encoded `OptionsResult`.
        *
        * @param data the data previously encoded with `encode()`.
        * @return the decoded `OptionsResult` instance or null if `data` doesn't match.
        */
        public fun decode(data: Any?): OptionsResult? = data?.let {
            // lowercase() is locale-independent, so case folding gives the same result on every
            // device.
            val item = "$it".lowercase()
            values().firstOrNull { entry -> it == entry || item == "$entry".lowercase() }
        }

        public fun encode(data: Any?): String? =
            (data as? OptionsResult)?.value
    }
}
