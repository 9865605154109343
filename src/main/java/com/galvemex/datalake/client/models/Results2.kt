/*
 * Holds five result groups as one serializable value, each read from and written to a capitalized
 * JSON key such as "ToneResults".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default value, so decoding needs all five keys present.
 */
@Serializable
data class Results2 (

    @SerialName("Hearing")
    val hearing: ComponentsHSHearing010,

    @SerialName("HearingLossPrediction")
    val hearingLossPrediction: ComponentsHSHearingLossPrediction010,

    @SerialName("Offsets")
    val offsets: ComponentsHSOffsets010,

    @SerialName("QuestionResults")
    val questionResults: ComponentsHSQuestionResults010,

    @SerialName("ToneResults")
    val toneResults: ComponentsHSToneResults010

)
