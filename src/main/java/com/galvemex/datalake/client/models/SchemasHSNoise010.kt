/*
 * Holds one noise-check result as a serializable record, mapping each property to a capitalized
 * JSON key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first seven fields have no defaults, so decoding fails when any is missing; the four
 * component fields become null when absent.
 */
@Serializable
data class SchemasHSNoise010(
    @SerialName("AlgorithmVersion") val algorithmVersion: String,
    @SerialName("UserAnswer") val userAnswer: String,
    @SerialName("AudioInputAnalysisInSeconds") val audioInputAnalysisInSeconds: Double,
    @SerialName("AudioInputMeasurementInSeconds") val audioInputMeasurementInSeconds: Double,
    @SerialName("MeasurementThreshold") val measurementThreshold: Double,
    @SerialName("BackgroundNoiseLevel") val backgroundNoiseLevel: String,
    @SerialName("SchemaId") val schemaId: SchemaId,
    @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Timestamp") val timestamp: ComponentsHSTimestamp010? = null,
    @SerialName("Device") val device: ComponentsHSDeviceInfo010? = null,
    @SerialName("Screener") val screener: ComponentsHSScreenerIdentification010? = null,
) {
    @Serializable
    enum class SchemaId(
        val value: String,
    ) {
        /**
         * Decoding accepts only this exact schema string, and the value property repeats it for
         * code needing the raw text.
         */
        @SerialName("HS/Noise/0.1.0")
        hSSlashNoiseSlash0Period1Period0("HS/Noise/0.1.0"),
    }
}
