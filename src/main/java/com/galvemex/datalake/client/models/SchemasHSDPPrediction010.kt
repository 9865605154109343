/*
 * Holds one audiogram prediction record, its input and extended output, tagged with a fixed schema
 * identifier and an optional dispatcher, serialized under capitalized JSON keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Audiogram Prediction Schema
 */
@Serializable
data class SchemasHSDPPrediction010(
    @SerialName(value = "Input")
    val input: AudiogramPredictionInput1,
    @SerialName(value = "Output")
    val output: AudiogramExtended1,
    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
) {

    /**
     * Schema name and version of the transmitted object.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * The only constant, so decoding any other SchemaId string fails and encoding always
         * writes this exact text.
         */
        @SerialName(value = "HSDP/Prediction/0.1.0")
        hSDPSlashPredictionSlash0Period1Period0("HSDP/Prediction/0.1.0"),
    }
}
