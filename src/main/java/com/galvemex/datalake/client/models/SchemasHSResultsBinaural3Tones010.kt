/*
 * Models one binaural three-tone result record for kotlinx.serialization, with JSON keys in
 * capitalized form; the dispatcher and screener fields default to null, so input may omit them.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both UUID fields are contextual, so the Json instance needs a UUID serializer registered in its
 * serializersModule, or encoding and decoding fail.
 */
@Serializable
data class SchemasHSResultsBinaural3Tones010(
    @SerialName("Timestamp")
    val timestamp: ComponentsHSTimestamp010,
    @SerialName("ResultId")
    @Contextual
    val resultId: UUID,
    @SerialName("ExternalResultId")
    @Contextual
    val externalResultId: UUID,
    @SerialName("Device")
    val device: ComponentsHSDeviceInfo010,
    @SerialName("Levels")
    val levels: ComponentsHSResultsBinaural3TonesLevels010,
    @SerialName("SchemaVersion")
    val schemaVersion: String,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Screener")
    val screener: ComponentsHSScreenerIdentification010? = null
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * Decoding accepts only this exact schema string for SchemaId; any other value throws.
         */
        @SerialName("HS/Results/Binaural3Tones/0.1.0")
        hSSlashResultsSlashBinaural3TonesSlash0Period1Period0("HS/Results/Binaural3Tones/0.1.0")
    }
}
