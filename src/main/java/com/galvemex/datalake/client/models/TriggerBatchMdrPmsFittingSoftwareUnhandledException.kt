/*
 * Wraps one optional list of exception-log records under a single versioned serial key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent key leaves the list null.
 */
@Serializable
data class TriggerBatchMdrPmsFittingSoftwareUnhandledException(
    @SerialName("Fsw/FswExceptionLog/0.2.0")
    val fswFswExceptionLog020: List<SchemasFswFswExceptionLog020>? = null,
)
