/*
 * Serializable event record combining an action, a category, a raw payload and a trigger time.
 */
package com.galneren.galvemex.datalake.eventreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

@Serializable
class Event(
    @SerialName("Action") val action: Action,
    @SerialName("Category") val category: Category,
    @SerialName("Payload") val payload: JsonArray,
    @SerialName("TriggeredOn") val triggeredOn: String,
)
