/*
 * Defines a serializable record that pairs an event log table read from a hearing instrument with
 * its device context id, read-out time, phone context, schema tag and optional dispatcher. UUID
 * and OffsetDateTime are marked @Contextual, so the Json instance must register serializers for
 * them.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.OffsetDateTime
import java.util.UUID

/**
 * Only Dispatcher has a default, so input without it decodes to null; every other key is required.
 */
@Serializable
data class SchemasMobileSdkEventLogTable011(

    @SerialName(value = "HearingDeviceContextId")
    @Contextual
    val hearingDeviceContextId: UUID,

    @SerialName(value = "EventLogTable") val eventLogTable: ComponentsHearingDeviceEventLogTable011,

    /* The date and time when the data was read out from a hearing instrument. */
    @SerialName(value = "ReadOutDateTime")
    @Contextual
    val readOutDateTime: OffsetDateTime,

    @SerialName(value = "PhoneContext") val phoneContext: ComponentsMobileSdkPhoneContext010,

    @SerialName(value = "SchemaId") val schemaId: SchemaId,

    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null
) {

    /**
     * The schema identifier URI
     *
     * Values: mobileSdkSlashEventLogTableSlash0Period1Period1
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * This single constant maps to the exact string "MobileSdk/EventLogTable/0.1.1", so any
         * other SchemaId value fails to decode.
         */
        @SerialName(value = "MobileSdk/EventLogTable/0.1.1") mobileSdkSlashEventLogTableSlash0Period1Period1("MobileSdk/EventLogTable/0.1.1");
    }

}
