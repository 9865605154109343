/*
 * Top-level serializable report nesting a Context and an Event with identification fields.
 */
package com.galneren.galvemex.datalake.eventreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EventReport(
    @SerialName("Context") val context: Context,
    @SerialName("Event") val event: Event,
    @SerialName("Identification") val identification: Map<String, String>,
)
