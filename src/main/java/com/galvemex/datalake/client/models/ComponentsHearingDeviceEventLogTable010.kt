/*
 * Wraps event log entries read from the JSON key EventLogTableEntries.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The list has no default, so decoding fails when the key is absent.
 */
@Serializable
data class ComponentsHearingDeviceEventLogTable010(
    @SerialName("EventLogTableEntries")
    val eventLogTableEntries: List<EventLogTableEntry>,
)
