/*
 * Serializable record pairing a hearing-loss type string with a list of ToneOptions levels, each
 * resolved through a contextual serializer; both fields stay null when absent.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Tone (
    /**
     * Type of hearing loss
     */
    @SerialName("HlType")
    public val hlType: String? = null,
    @SerialName("Options")
    public val options: List<@Contextual ToneOptions>? = null,
)
