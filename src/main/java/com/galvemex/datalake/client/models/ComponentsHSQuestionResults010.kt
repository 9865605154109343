/*
 * Holds four QuestionAnswer values, each mapped by kotlinx.serialization to a fixed JSON key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All properties lack defaults, so decoding fails when any of the four keys is missing.
 */
@Serializable
data class ComponentsHSQuestionResults010 (
    @SerialName("BirdsChirping")
    val birdsChirping: QuestionAnswer,
    @SerialName("HardTimeHearingOthers")
    val hardTimeHearingOthers: QuestionAnswer,
    @SerialName("LoudEnoughButMumbled")
    val loudEnoughButMumbled: QuestionAnswer,
    @SerialName("NoisyEnvironment")
    val noisyEnvironment: QuestionAnswer
)
