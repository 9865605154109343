/*
 * Maps the JSON keys HlType and Options to nullable fields. Each option element needs a contextual
 * serializer registered at runtime.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Listening(
    @SerialName("HlType")
    val hlType: String? = null,
    @SerialName("Options")
    val options: List<@Contextual OptionsYesNoMaybe>? = null
)
