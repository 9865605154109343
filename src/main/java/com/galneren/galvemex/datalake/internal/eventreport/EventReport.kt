/*
 * Models one report, serialized under capitalized keys: a context, an event and a free-form string
 * map of identifiers.
 */
package com.galneren.galvemex.datalake.internal.eventreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Suppress("ConstructorParameterNaming")
internal class EventReport(
    @SerialName("Context") @JvmField val context: Context,
    @SerialName("Event") @JvmField val event: Event,
    @SerialName("Identification") @JvmField val identification: Map<String, String>,
)
