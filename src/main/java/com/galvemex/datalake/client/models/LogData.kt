/*
 * Holds one log entry's target, name, level and string fields for kotlinx serialization, with
 * every property optional and defaulting to null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogData(
    @SerialName("Target")
    val target: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Level")
    @Contextual
    val level: Level? = null,
    @SerialName("Fields")
    val fields: Map<String, String>? = null,
)
