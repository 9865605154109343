/*
 * Carries a health capture timestamp under the key Date; the @Contextual OffsetDateTime needs a
 * serializer registered in the Json serializers module.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.OffsetDateTime

@Serializable
public data class ComponentsMobileSdkHealthCapture010(
    @SerialName(value = "Date")
    @Contextual
    val date: OffsetDateTime
)
