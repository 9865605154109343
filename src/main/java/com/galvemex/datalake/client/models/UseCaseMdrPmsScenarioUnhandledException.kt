package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unhandled exceptions reported by FSW.
 *
 * @param fswFswExceptionLog020 FSW exception log entries.
 */
@Serializable
data class UseCaseMdrPmsScenarioUnhandledException(
    @SerialName("Fsw/FswExceptionLog/0.2.0")
    val fswFswExceptionLog020: List<SchemasFswFswExceptionLog020>? = null,
)
