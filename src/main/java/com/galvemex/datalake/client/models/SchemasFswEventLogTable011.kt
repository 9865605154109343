/*
 * Maps one JSON event-log record to a Kotlin object through kotlinx.serialization, with each
 * property bound to its capitalized JSON key.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswEventLogTable011 (

    @SerialName(value = "HearingDevice")
    val hearingDevice : ComponentsFswHearingDevice010,

    @SerialName(value = "EventLogTable")
    val eventLogTable : ComponentsHearingDeviceEventLogTable011,

    @SerialName(value = "ReadOutDateTime")
    @Contextual val readOutDateTime : OffsetDateTime,

    @SerialName(value = "SchemaId")
    val schemaId : SchemasFswEventLogTable011.SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher : ComponentsDispatcher010? = null,

    @SerialName(value = "FittingLogContext")
    val fittingLogContext : ComponentsFswFittingLogContext010? = null

    ) {

    /**
     *
     * Values: fswSlashEventLogTableSlash0Period1Period1
     */
    @Serializable
     enum class SchemaId(val value: String){
        /**
         * The only constant, so decoding fails on any other SchemaId string.
         */
        @SerialName(value = "Fsw/EventLogTable/0.1.1") fswSlashEventLogTableSlash0Period1Period1("Fsw/EventLogTable/0.1.1");
    }

}
