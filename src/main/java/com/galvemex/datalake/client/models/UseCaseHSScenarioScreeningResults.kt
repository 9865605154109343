package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Results of the Hearing Screening use case. That is this is the variable object of all potentially reported screening results input schemas organized by their doctypes.
 *
 * @param hsReportAnonymous010 Hearing Screening anonymous report
 * @param hsResultsMonaural5Tones010 Hearing Screening results for a 5 tones monaural screening
 * @param hsResultsMonaural4TonesWithAudiogramPredictionValidation010 Hearing Screening results for a 4 tones monaural screening where the 5 th is used to validate the pure tone prediction
 * @param hsResultsMonaural3Tones010 Hearing Screening results for a 3 tones monaural screening
 * @param hsResultsMonaural4TonesWithAudiogramPrediction010 Hearing Screening results for a 4 tones monaural screening, used to run audiogram prediction
 * @param hsResultsBinaural3Tones010 Hearing Screening results for a 3 tones binaural screening
 * @param hsResultsMonauralValidation010 Hearing Screening results for a monaural screening
 */
@Serializable
data class UseCaseHSScenarioScreeningResults(
    @SerialName(value = "HS/ReportAnonymous/0.1.0")
    val hsReportAnonymous010: List<SchemasHSReportAnonymous010>? = null,
    @SerialName(value = "HS/Results/Monaural5Tones/0.1.0")
    val hsResultsMonaural5Tones010: List<SchemasHSResultsMonaural5Tones010>? = null,
    @SerialName(value = "HS/Results/Monaural4TonesWithAudiogramPredictionValidation/0.1.0")
    val hsResultsMonaural4TonesWithAudiogramPredictionValidation010: List<SchemasHSResultsMonaural4TonesWithAudiogramPredictionValidation010>? = null,
    @SerialName(value = "HS/Results/Monaural3Tones/0.1.0")
    val hsResultsMonaural3Tones010: List<SchemasHSResultsMonaural3Tones010>? = null,
    @SerialName(value = "HS/Results/Monaural4TonesWithAudiogramPrediction/0.1.0")
    val hsResultsMonaural4TonesWithAudiogramPrediction010: List<SchemasHSResultsMonaural4TonesWithAudiogramPrediction010>? = null,
    @SerialName(value = "HS/Results/Binaural3Tones/0.1.0")
    val hsResultsBinaural3Tones010: List<SchemasHSResultsBinaural3Tones010>? = null,
    @SerialName(value = "HS/Results/MonauralValidation/0.1.0")
    val hsResultsMonauralValidation010: List<SchemasHSResultsMonauralValidation010>? = null
)
