/*
 * Defines two volume directions, each serialized and printed as its wire string.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VolumeOperation(val value: kotlin.String) {
    @SerialName(value = "VOLUME_DOWN")
    dOWN("VOLUME_DOWN"),
    @SerialName(value = "VOLUME_UP")
    uP("VOLUME_UP");

    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Accepts the enum itself or any value whose text matches a wire string ignoring case,
         * e.g. "volume_up" gives uP; null or unmatched input gives null.
         */
        fun decode(data: Any?): VolumeOperation? = data?.let{ values().firstOrNull{ value -> value == data || value.toString().lowercase() == data.toString().lowercase()}}
        fun encode(data: Any?): kotlin.String? = if (data is VolumeOperation) "$data" else null
    }
}
