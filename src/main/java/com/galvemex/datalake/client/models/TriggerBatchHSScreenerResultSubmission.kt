/*
 * Carries one batch of screener result records, grouped into one optional list per schema. With
 * kotlinx.serialization, each list is read and written under its versioned schema identifier as
 * the key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every list defaults to null, so a caller fills only the schemas it has. Absent keys decode to
 * null. Whether null lists are written out depends on the Json instance's encodeDefaults setting.
 */
@Serializable
data class TriggerBatchHSScreenerResultSubmission(
    @SerialName("HS/ReportAnonymous/0.1.0") val hsReportAnonymous010 : List<SchemasHSReportAnonymous010>? = null,
    @SerialName("HS/Results/Monaural5Tones/0.1.0") val hsResultsMonaural5Tones010 : List<SchemasHSResultsMonaural5Tones010>? = null,
    @SerialName("HS/Results/Monaural4TonesWithAudiogramPredictionValidation/0.1.0") val hsResultsMonaural4TonesWithAudiogramPredictionValidation010 : List<SchemasHSResultsMonaural4TonesWithAudiogramPredictionValidation010>? = null,
    @SerialName("HS/Results/Monaural3Tones/0.1.0") val hsResultsMonaural3Tones010 : List<SchemasHSResultsMonaural3Tones010>? = null,
    @SerialName("HS/Results/Monaural4TonesWithAudiogramPrediction/0.1.0") val hsResultsMonaural4TonesWithAudiogramPrediction010 : List<SchemasHSResultsMonaural4TonesWithAudiogramPrediction010>? = null,
    @SerialName("HS/Results/Binaural3Tones/0.1.0") val hsResultsBinaural3Tones010 : List<SchemasHSResultsBinaural3Tones010>? = null,
    @SerialName("HS/Results/MonauralValidation/0.1.0") val hsResultsMonauralValidation010 : List<SchemasHSResultsMonauralValidation010>? = null,
)
