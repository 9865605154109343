package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
*
* Field meanings:
*
* **Fields**:
* * `timestamp`: time of the event.
* * `id`: event id.
* * `data`: event data.
* * `schemaId`: schema id of the event.
* * `dispatcher`: dispatcher of the log entry.
* * `spans`: spans which the event touches.
*/
@Serializable

data class SchemasPegasiLogEvent010 (
    @Contextual
    @SerialName(value = "Timestamp") val timestamp: OffsetDateTime,
    @Contextual
    @SerialName(value = "Id") val id: UUID,
    @SerialName(value = "Data") val data: LogData,
    @SerialName(value = "SchemaId") val schemaId: SchemaId,
    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "Spans") val spans: kotlin.collections.List<Span>? = null

) {
    /**
    * * **Pegasi/LogEvent/0.1.0**
    */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * The only accepted wire value is this exact string, so with default Json settings any
         * other SchemaId fails decoding. The Kotlin-side value mirrors it.
         */
        @SerialName(value = "Pegasi/LogEvent/0.1.0") pegasiSlashLogEventSlash0Period1Period0("Pegasi/LogEvent/0.1.0");
    }


    /**
     * This replaces the generated data-class toString, so a field added to the constructor will
     * not show here unless it is added to this template.
     */
    override fun toString(): kotlin.String {
        return "SchemasPegasiLogEvent010(timestamp=$timestamp, id=$id, data=$data, schemaId=$schemaId, dispatcher=$dispatcher, spans=$spans)"
    }
}
