/*
 * Serializes one fitting log UUID under the key FittingLogId; @Contextual means the format's
 * serializers module must register a UUID serializer.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsFswFittingLogContext010(
    @Contextual
    @SerialName("FittingLogId")
    val fittingLogId: UUID,
)
