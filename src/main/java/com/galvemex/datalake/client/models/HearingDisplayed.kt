/*
 * Carries the HlText and HlType JSON fields as nullable strings.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null.
 */
@Serializable
data class HearingDisplayed(
    @SerialName("HlText") val hlText: String? = null,
    @SerialName("HlType") val hlType: String? = null
)
