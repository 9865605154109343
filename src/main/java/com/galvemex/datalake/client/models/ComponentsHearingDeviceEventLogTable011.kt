/*
 * Wraps event log entries in one serialized object; the EventLogTableEntries key has no default,
 * so decoding requires it.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHearingDeviceEventLogTable011(
    @SerialName("EventLogTableEntries")
    val eventLogTableEntries : List<EventLogTableEntry1>
)
