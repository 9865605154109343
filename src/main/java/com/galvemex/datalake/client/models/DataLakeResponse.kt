package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** Response holding the batch id and the event id of the sent data. */
@Serializable
data class DataLakeResponse (
    /** The batch id of the sent data. */
    @Contextual
    val batchId : UUID,

    /** The event id of the sent data. */
    @Contextual
    val eventId : UUID,
)
