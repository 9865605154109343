/*
 * Holds one audiogram prediction request: questionnaire answers, a classifier choice, client
 * version and four readings at the ear and frequency each Double key names, all serialized under
 * PascalCase names.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class AudiogramPredictionInput1 (

    @Contextual
    @SerialName("Age")
    public val age: AgeAnswer,

    @Contextual
    @SerialName("HearingIssues")
    public val hearingIssues: HearingIssuesQuestionAnswer,

    @Contextual
    @SerialName("HardTimeHearingOthers")
    public val hardTimeHearingOthers: SituationQuestionAnswer,

    @Contextual
    @SerialName("BirdsChirping")
    public val birdsChirping: SituationQuestionAnswer,

    @Contextual
    @SerialName("LoudEnoughButMumbled")
    public val loudEnoughButMumbled: SituationQuestionAnswer,

    @Contextual
    @SerialName("ClassifierType")
    public val classifierType: ClassifierType,

    @SerialName("RightHz2000")
    public val rightHz2000: Double,

    @SerialName("RightHz4000")
    public val rightHz4000: Double,

    @SerialName("LeftHz1000")
    public val leftHz1000: Double,

    @SerialName("LeftHz6000")
    public val leftHz6000: Double,

    @Contextual
    @SerialName("NoisyEnvironment")
    public val noisyEnvironment: SituationQuestionAnswer? = null,

    @SerialName("ClientVersion")
    public val clientVersion: kotlin.String? = null

)
