/*
 * Groups listening and tone results, both required, under the JSON keys Listening and Tone.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHSHearingLossPrediction010(
    @SerialName("Listening") val listening: Listening,
    @SerialName("Tone") val tone: Tone
)
