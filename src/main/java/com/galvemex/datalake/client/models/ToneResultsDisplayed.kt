package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contains results of the Tone test for both the left and right device
 */
@Serializable
data class ToneResultsDisplayed (
    @SerialName("Both")
    public val both: BothDisplayed? = null,
)
