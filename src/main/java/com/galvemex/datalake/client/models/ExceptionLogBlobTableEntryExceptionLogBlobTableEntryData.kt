/*
 * Wraps a chunk as a list of Ints, serialized under the JSON key "Chunk".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExceptionLogBlobTableEntryExceptionLogBlobTableEntryData(
    @SerialName("Chunk")
    val chunk: List<Int>
)
