/*
 * Models a yes/no/maybe answer whose constants serialize as their uppercase strings; the companion
 * converts between constants and those strings.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OptionsYesNoMaybe constructor(val value: String) {
    @SerialName(value = "YES")
    yES("YES"),
    @SerialName(value = "NO")
    nO("NO"),
    @SerialName(value = "MAYBE")
    mAYBE("MAYBE");

    override fun toString(): String = value
    companion object {
        /**
         * Relies on toString, so mAYBE encodes to "MAYBE"; non-enum input, even a matching String,
         * yields null.
         */
        fun encode(data: Any?): String? = if (data is OptionsYesNoMaybe) "$data" else null
        // Matches either the same constant or its value, ignoring case
        fun decode(data: Any?): OptionsYesNoMaybe? = data?.let { raw -> val normalized = "$raw".lowercase(); values().firstOrNull { it === raw || "$it".lowercase() == normalized } }
    }
}
