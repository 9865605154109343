/*
 * Holds the inputs for an audiogram prediction as one kotlinx.serialization record with PascalCase
 * JSON keys: questionnaire answers, the classifier type and four ear/frequency values.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class AudiogramPredictionInput(
    @SerialName("Age") @Contextual val age: AgeAnswer,
    @SerialName("HearingIssues") @Contextual val hearingIssues: HearingIssuesQuestionAnswer,
    @SerialName("HardTimeHearingOthers") @Contextual val hardTimeHearingOthers: SituationQuestionAnswer,
    @SerialName("BirdsChirping") @Contextual val birdsChirping: SituationQuestionAnswer,
    @SerialName("LoudEnoughButMumbled") @Contextual val loudEnoughButMumbled: SituationQuestionAnswer,
    @SerialName("ClassifierType") @Contextual val classifierType: ClassifierType,
    @SerialName("RightHz2000") val rightHz2000: Double,
    @SerialName("RightHz4000") val rightHz4000: Double,
    @SerialName("LeftHz1000") val leftHz1000: Double,
    @SerialName("LeftHz6000") val leftHz6000: Double,
    @SerialName("NoisyEnvironment") @Contextual val noisyEnvironment: SituationQuestionAnswer? = null,
    @SerialName("ClientVersion") val clientVersion: String? = null
)
