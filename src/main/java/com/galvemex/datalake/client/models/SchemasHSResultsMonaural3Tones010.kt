package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Monaural three-tone result record.
 *
 * @param schemaVersion The version of the schema definition.
 * @param schemaId Identification of this schema.
 */

@Serializable
data class SchemasHSResultsMonaural3Tones010 (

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
    val levels: ComponentsHSResultsMonaural3TonesLevels010,

    /* The version of the schema definition. */
    @SerialName("SchemaVersion")
    val schemaVersion: String,

    /* Identification of this schema. */
    @SerialName("SchemaId")
    val schemaId: SchemasHSResultsMonaural3Tones010.SchemaId,

    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName("Screener")
    val screener: ComponentsHSScreenerIdentification010? = null

) {

    /**
     * Identification of this schema.
     *
     * Values: hSSlashResultsSlashMonaural3TonesSlash0Period1Period0
     */

    @Serializable
    enum class SchemaId(val value: String){

        /**
         * The wire form is this literal string, not the constant name, and the constructor value
         * repeats it for use in code. Since this is the only constant, decoding a record whose
         * SchemaId holds any other string fails instead of producing a
         * SchemasHSResultsMonaural3Tones010.
         */
        @SerialName(value = "HS/Results/Monaural3Tones/0.1.0")
        hSSlashResultsSlashMonaural3TonesSlash0Period1Period0("HS/Results/Monaural3Tones/0.1.0");
    }

}
