/*
 * Links a trigger id to scenario ids, a Client and a ClientScenarioHelper; every field is optional
 * and defaults to null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Client is contextual, so the Json instance's SerializersModule must supply its serializer.
 */
@Serializable
data class ClientTrigger(
    @SerialName("TriggerId") val triggerId: String? = null,
    @SerialName("ScenarioIds") val scenarioIds: List<String>? = null,
    @SerialName("Client") @Contextual val client: Client? = null,
    @SerialName("Infos") val infos: ClientScenarioHelper? = null,
)
