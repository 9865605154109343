/*
 * Wraps exception log entries under ExceptionLogTableEntries; an empty JSON array decodes, but a
 * missing key fails.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHearingDeviceExceptionLogTable010(
    @SerialName("ExceptionLogTableEntries")
    val exceptionLogTableEntries : List<ExceptionLogTableEntry>
)
