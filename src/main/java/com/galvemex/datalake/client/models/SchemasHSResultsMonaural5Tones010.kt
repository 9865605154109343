/*
 * Describes a Monaural5Tones result record for kotlinx.serialization, mapping capitalized JSON
 * keys to typed fields. Both UUID fields are @Contextual, so the Json instance used must register
 * a UUID serializer.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher and Screener default to null, so they may be absent from the input. Every other key
 * must be present to decode.
 */
@Serializable
data class SchemasHSResultsMonaural5Tones010 (

    @SerialName(value = "Timestamp")
    val timestamp: ComponentsHSTimestamp010,

    @SerialName(value = "ResultId")
    @Contextual
    val resultId: UUID,

    @SerialName(value = "ExternalResultId")
    @Contextual
    val externalResultId: UUID,

    @SerialName(value = "Device")
    val device: ComponentsHSDeviceInfo010,

    @SerialName(value = "Levels")
    val levels: ComponentsHSResultsMonaural5TonesLevels010,

    @SerialName(value = "SchemaVersion")
    val schemaVersion: String,

    @SerialName(value = "SchemaId")
    val schemaId: SchemasHSResultsMonaural5Tones010.SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "Screener")
    val screener: ComponentsHSScreenerIdentification010? = null

) {

    /**
     * With a single constant, decoding fails unless SchemaId matches exactly this string.
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        @SerialName(value = "HS/Results/Monaural5Tones/0.1.0") hSSlashResultsSlashMonaural5TonesSlash0Period1Period0("HS/Results/Monaural5Tones/0.1.0");
    }
}
