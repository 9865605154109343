/*
 * Holds one serializable record that pairs a Long sequence number with its nested chunk data.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExceptionLogBlobTableEntry(
    @SerialName("ExceptionLogBlobSequenceNumber")
    val exceptionLogBlobSequenceNumber: Long,

    @SerialName("ExceptionLogBlobTableEntryData")
    val exceptionLogBlobTableEntryData: ExceptionLogBlobTableEntryExceptionLogBlobTableEntryData
)
