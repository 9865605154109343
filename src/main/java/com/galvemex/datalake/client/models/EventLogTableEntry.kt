/*
 * Pairs an event log sequence number with that entry's data for serialization under capitalized
 * JSON keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails if either key is missing.
 */
@Serializable
data class EventLogTableEntry (

    /**
     * Event Log Sequence Number.
     *
     */
    @SerialName("EventLogSequenceNumber")
    val eventLogSequenceNumber: Long,

    @SerialName("EventLogTableEntryData")
    val eventLogTableEntryData: EventLogTableEntryEventLogTableEntryData

)
