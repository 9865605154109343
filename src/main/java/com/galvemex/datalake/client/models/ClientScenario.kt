/*
 * Describes a client scenario with capitalized-key fields, each optional and null when absent.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The client field is read and written through the format's contextual serializer for Client.
 */
@Serializable
data class ClientScenario (
    @SerialName("ScenarioId")
    val scenarioId: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("Client")
    @Contextual
    val client: Client? = null,
    @SerialName("Infos")
    val infos: ClientScenarioHelper? = null
)
