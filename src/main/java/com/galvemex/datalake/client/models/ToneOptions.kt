/*
 * Enumerates four severity levels, each serialized as its uppercase name; toString returns that
 * same name, which decode and encode rely on when converting loose values to and from constants.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ToneOptions(public val value: kotlin.String){
    @SerialName("NORMAL")
    nORMAL("NORMAL"),
    @SerialName("MILD")
    mILD("MILD"),
    @SerialName("MODERATE")
    mODERATE("MODERATE"),
    @SerialName("SEVERE")
    sEVERE("SEVERE");

    override fun toString(): kotlin.String = value

    companion object {
        // Matches the same constant or its value, ignoring case
        fun decode(data: Any?): ToneOptions? =
            data?.toString()?.lowercase()?.let {
                // A ToneOptions input matches itself directly; any other value is stringified, so
                // "mild" yields mILD and an unmatched value yields null.
                ToneOptions.values().firstOrNull { v -> data == v || v.toString().lowercase() == it }
            }

        /**
         * Yields the wire string, such as "SEVERE", only for ToneOptions input; anything else
         * gives null.
         */
        fun encode(data: Any?): kotlin.String? =
            if(data is com.galvemex.datalake.client.models.ToneOptions) data.toString() else null
    }
}
