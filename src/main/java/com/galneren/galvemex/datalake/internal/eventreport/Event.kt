/*
 * Serializable event record with action, category, a JsonArray payload of arbitrary JSON elements
 * and a TriggeredOn string; all four keys are required.
 */
package com.galneren.galvemex.datalake.internal.eventreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

@Serializable
internal class Event(
    @SerialName("Action") @JvmField val action: Action,
    @SerialName("Category") @JvmField val category: Category,
    @SerialName("Payload") @JvmField val payload: JsonArray,
    @SerialName("TriggeredOn") @JvmField val triggeredOn: String,
)
