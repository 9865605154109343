/*
 * Serializable holder of three optional string lists under the JSON keys Consents, LatestSchemas
 * and AllSchemas; a missing key decodes to null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClientScenarioHelper(
    @SerialName("Consents") val consents: List<String>? = null,
    @SerialName("LatestSchemas") val latestSchemas: List<String>? = null,
    @SerialName("AllSchemas") val allSchemas: List<String>? = null
)
