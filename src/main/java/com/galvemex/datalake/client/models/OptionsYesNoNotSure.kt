/*
 * Models a yes/no/not-sure answer whose constants serialize as their uppercase strings; the
 * companion converts between constants and those strings.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OptionsYesNoNotSure constructor(val value: String) {
    @SerialName(value = "YES")
    yES("YES"),
    @SerialName(value = "NO")
    nO("NO"),
    @SerialName(value = "NOT_SURE")
    nOTSURE("NOT_SURE");

    override fun toString(): String = value
    companion object {
        /**
         * Relies on toString, so nOTSURE encodes to "NOT_SURE"; any other input, including the
         * String "NOT_SURE", yields null.
         */
        fun encode(data: Any?): String? = if (data is OptionsYesNoNotSure) "$data" else null
        // Matches either the same constant or its value, ignoring case
        fun decode(data: Any?): OptionsYesNoNotSure? = data?.let { raw -> val normalized = "$raw".lowercase(); values().firstOrNull { it === raw || "$it".lowercase() == normalized } }
    }
}
