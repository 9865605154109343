package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class OptionsMeasurementStatus(public val value: String) {
    @SerialName("COMPLETED")
    cOMPLETED("COMPLETED"),

    /**
     * The constant name drops the underscores but the wire value keeps them; decode matches only
     * the value, so "did_not_hear" decodes and "DIDNOTHEAR" gives null.
     */
    @SerialName("DID_NOT_HEAR")
    dIDNOTHEAR("DID_NOT_HEAR"),

    @SerialName("UNDEFINED")
    uNDEFINED("UNDEFINED");

    override fun toString(): String = value

    public companion object {
        /**
        * Decodes a previously encoded `OptionsMeasurementStatus`.
        *
        * @param data the data previously encoded with `encode()`.
        * @return the decoded `OptionsMeasurementStatus` instance or null if `data` doesn't match.
        */
        public fun decode(data: Any?): OptionsMeasurementStatus? = data?.let {
            val item = "$it".lowercase()
            values().firstOrNull { entry -> it == entry || item == "$entry".lowercase() }
        }

        public fun encode(data: Any?): String? =
            (data as? OptionsMeasurementStatus)?.value
    }
}
