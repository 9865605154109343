package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Pegasi development log entries for the data lake.
 *
 * @param pegasiLogEvent010 Pegasi log events.
 */
@Serializable
data class UseCasePegasiScenarioPegasiDevelopmentLogs(
    @SerialName("Pegasi/LogEvent/0.1.0")
    val pegasiLogEvent010: List<SchemasPegasiLogEvent010>? = null,
)
