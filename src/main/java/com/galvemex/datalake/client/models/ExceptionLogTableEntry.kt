package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An exception log table entry, which consists of a sequential number and the log entry data.
 */
@Serializable
data class ExceptionLogTableEntry(
    /** The exception log entry sequential number. */
    @SerialName(value = "ExceptionLogSequenceNumber")
    val exceptionLogSequenceNumber: Long,
    /** The exception log entry data. */
    @SerialName(value = "ExceptionLogTableEntryData")
    val exceptionLogTableEntryData: ExceptionLogTableEntryExceptionLogTableEntryData
)
