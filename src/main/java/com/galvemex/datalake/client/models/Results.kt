/*
 * Holds one result set decoded with kotlinx.serialization, mapping five capitalized keys onto
 * typed sub-objects.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-nullable with no default, so decoding fails when any of the five keys is
 * absent.
 */
@Serializable
data class Results(
    @SerialName(value="Hearing") val hearing: ComponentsHSHearing010,
    @SerialName(value="HearingLossPrediction") val hearingLossPrediction: ComponentsHSHearingLossPrediction010,
    @SerialName(value="Offsets") val offsets: ComponentsHSOffsets010,
    @SerialName(value="QuestionResults") val questionResults: ComponentsHSQuestionResults010,
    @SerialName(value="ToneResults") val toneResults: ComponentsHSAPMResults010
)
