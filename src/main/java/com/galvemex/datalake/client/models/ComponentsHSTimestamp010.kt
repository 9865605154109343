/*
 * Serializable timestamp with a UTC time, an offset in minutes and an "IANA" string; the UTC value
 * is @Contextual, so the format's serializers module must supply an OffsetDateTime serializer.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHSTimestamp010(
    @SerialName("Utc")
    @Contextual
    val utc: OffsetDateTime,
    @SerialName("OffsetInMinutes")
    val offsetInMinutes: Double,
    val IANA: String
)
