/*
 * Holds a kotlinx-serializable prediction record with a fixed schema identifier and an optional
 * dispatcher, under capitalized JSON keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires the Prediction and SchemaId keys, while a missing Dispatcher key decodes as
 * null.
 */
@Serializable
data class SchemasHSDPPrediction100 (
    @SerialName(value = "Prediction") val prediction: ComponentsHSDPPrediction100,
    @SerialName(value = "SchemaId") val schemaId: SchemaId,
    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null
)
{

    /**
     * Values: hSDPSlashPredictionSlash1Period0Period0
     */
    @Serializable
    enum class SchemaId(val value: String){
        /**
         * This is the only SchemaId string that decodes, so any other value fails.
         */
        @kotlinx.serialization.SerialName(value = "HSDP/Prediction/1.0.0") hSDPSlashPredictionSlash1Period0Period0("HSDP/Prediction/1.0.0");
    }
}
