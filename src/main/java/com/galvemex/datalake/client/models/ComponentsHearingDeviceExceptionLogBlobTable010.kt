/*
 * Wraps exception log blob entries for serialization; ExceptionLogBlobTableEntries has no default,
 * so decoding fails without it.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHearingDeviceExceptionLogBlobTable010(
    @SerialName("ExceptionLogBlobTableEntries")
    val exceptionLogBlobTableEntries : List<ExceptionLogBlobTableEntry>
)
