package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both lists default to null, so JSON without "Scenarios" or "Triggers" still decodes.
 */
@Serializable
data class DataLakeClient(
    /**
     * List of scenarios.
     */
    @SerialName("Scenarios")
    val scenarios: List<ClientScenario>? = null,
    /**
     * Trigger descriptions used by the client.
     */
    @SerialName("Triggers")
    val triggers: List<ClientTrigger>? = null
)
