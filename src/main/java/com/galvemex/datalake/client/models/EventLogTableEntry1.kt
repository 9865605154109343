/*
 * Same shape and keys as EventLogTableEntry, but its data property uses
 * EventLogTableEntry1EventLogTableEntryData.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both keys are required when decoding.
 */
@Serializable
data class EventLogTableEntry1 (

    @SerialName("EventLogSequenceNumber")
    val eventLogSequenceNumber: Long,

    @SerialName("EventLogTableEntryData")
    val eventLogTableEntryData: EventLogTableEntry1EventLogTableEntryData

)
