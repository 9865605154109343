/*
 * Groups five required components for kotlinx serialization, each read and written under its
 * capitalised key such as Hearing or ToneResults.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails when any of the five keys is absent.
 */
@Serializable()
public data class Results4 (

    @SerialName(value = "Hearing")
    val hearing: ComponentsHSHearing010,

    @SerialName(value = "HearingLossPrediction")
    val hearingLossPrediction: ComponentsHSHearingLossPrediction010,

    @SerialName(value = "Offsets")
    val offsets: ComponentsHSOffsets010,

    @SerialName(value = "QuestionResults")
    val questionResults: ComponentsHSQuestionResults010,

    @SerialName(value = "ToneResults")
    val toneResults: ComponentsHSToneResults010

)
