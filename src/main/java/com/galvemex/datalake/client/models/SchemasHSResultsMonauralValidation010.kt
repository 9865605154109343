/*
 * Kotlinx-serialization model of one monaural validation result, mapping PascalCase JSON keys to
 * Kotlin properties. Both UUID fields are marked @Contextual, so the Json instance must have a
 * UUID serializer registered. Dispatcher and Screener default to null and may be missing when
 * decoding.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasHSResultsMonauralValidation010(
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
    val levels: ComponentsHSResultsMonauralValidationLevels010,
    @SerialName(value = "SchemaVersion")
    val schemaVersion: String,
    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "Screener")
    val screener: ComponentsHSScreenerIdentification010? = null
) {
    /**
     * SchemaId has one constant, so decoding fails on any other SchemaId string.
     */
    @Serializable
    enum class SchemaId(val value: String) {@SerialName(value = "HS/Results/MonauralValidation/0.1.0") hSSlashResultsSlashMonauralValidationSlash0Period1Period0("HS/Results/MonauralValidation/0.1.0"),;}
}
