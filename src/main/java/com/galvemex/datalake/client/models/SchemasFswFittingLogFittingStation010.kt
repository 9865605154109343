/*
 * Models one fitting-log record for kotlinx.serialization, mapping each property to a PascalCase
 * JSON key. The UUID is contextual, so the Json instance needs a UUID serializer registered.
 * Dispatcher defaults to null when the key is absent.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogFittingStation010(
    @SerialName("FittingLogId") @Contextual val fittingLogId: UUID,
    @SerialName("AppVersion") val appVersion: String,
    @SerialName("AppBrand") val appBrand: String,
    @SerialName("Country") val country: String,
    @SerialName("ImprovementProgramId") val improvementProgramId: String,
    @SerialName("RunningMode") val runningMode: RunningMode,
    @SerialName("SchemaId") val schemaId: SchemaId,
    @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
) {

    @Serializable
    enum class RunningMode(val value: String) {
        /**
         * Serialized by SerialName, which matches the value string.
         */
        @SerialName("Standalone") standalone("Standalone"),
        @SerialName("Noah") noah("Noah"),
    }

    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * Only one value is accepted, so decoding any other schema id fails.
         */
        @SerialName("Fsw/FittingLog/FittingStation/0.1.0") fswSlashFittingLogSlashFittingStationSlash0Period1Period0("Fsw/FittingLog/FittingStation/0.1.0"),
    }
}
