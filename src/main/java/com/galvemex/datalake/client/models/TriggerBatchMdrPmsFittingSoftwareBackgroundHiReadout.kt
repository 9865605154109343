/*
 * Groups three optional lists of log-table records, each mapped to a versioned serial key
 * containing slashes and dots.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to null, not empty lists.
 */
@Serializable
data class TriggerBatchMdrPmsFittingSoftwareBackgroundHiReadout(
    @SerialName("Fsw/ExceptionLogTable/0.2.0")
    val fswExceptionLogTable020: List<SchemasFswExceptionLogTable020>? = null,

    @SerialName("Fsw/EventLogTable/0.2.0")
    val fswEventLogTable020: List<SchemasFswEventLogTable020>? = null,

    @SerialName("Fsw/ExceptionLogBlobTable/0.2.0")
    val fswExceptionLogBlobTable020: List<SchemasFswExceptionLogBlobTable020>? = null,
)
