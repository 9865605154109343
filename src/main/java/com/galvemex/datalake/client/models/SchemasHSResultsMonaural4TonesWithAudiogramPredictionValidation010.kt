package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Monaural recording of a series of sound stimuli with audiogram prediction results
 *
 * @param timestamp Results timestamp information
 * @param resultId Result UUID on the client.
 * @param externalResultId External result UUID on the client.
 * @param device Information about the device
 * @param levels Recording levels used during taking the results
 * @param schemaVersion Version of this schema
 * @param schemaId Id of the schema version
 * @param dispatcher Connected healthcare dispatcher information
 * @param screener Connected screener information
 */
@Serializable
public data class SchemasHSResultsMonaural4TonesWithAudiogramPredictionValidation010(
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
    val levels: ComponentsHSResultsMonaural4TonesAPMValidationLevels010,
    @SerialName(value = "SchemaVersion")
    val schemaVersion: kotlin.String,
    @SerialName(value = "SchemaId")
    val schemaId: SchemasHSResultsMonaural4TonesWithAudiogramPredictionValidation010.SchemaId,
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "Screener")
    val screener: ComponentsHSScreenerIdentification010? = null
) {

    /**
     * Id of the schema version
     *
     * Values: hSSlashResultsSlashMonaural4TonesWithAudiogramPredictionValidationSlash0Period1Period0
     */
    @Serializable
    public enum class SchemaId(public val value: kotlin.String) {
        /**
         * The SerialName string, not the constant name, is what appears in JSON, so it must stay
         * identical to the value passed to the constructor. With only this one constant, decoding
         * a SchemaId holding any other string fails with a serialization error, so a document from
         * a different schema version can never be decoded into this class.
         */
        @SerialName(value = "HS/Results/Monaural4TonesWithAudiogramPredictionValidation/0.1.0")
        hSSlashResultsSlashMonaural4TonesWithAudiogramPredictionValidationSlash0Period1Period0("HS/Results/Monaural4TonesWithAudiogramPredictionValidation/0.1.0");
    }
}
