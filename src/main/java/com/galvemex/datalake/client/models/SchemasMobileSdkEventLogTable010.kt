/*
 * Models one hearing-device event log table read-out as a serializable record; UUID and
 * OffsetDateTime are contextual, so a serializer for each must be registered at runtime.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys come from the SerialName values, and Dispatcher may be absent, decoding as null.
 */
@Serializable
data class SchemasMobileSdkEventLogTable010(

    @Contextual
    @SerialName("HearingDeviceContextId")
    val hearingDeviceContextId: UUID,

    @SerialName("EventLogTable")
    val eventLogTable: ComponentsHearingDeviceEventLogTable010,

    @Contextual
    @SerialName("ReadOutDateTime")
    val readOutDateTime: OffsetDateTime,

    @SerialName("PhoneContext")
    val phoneContext: ComponentsMobileSdkPhoneContext010,

    @SerialName("SchemaId")
    val schemaId: SchemasMobileSdkEventLogTable010.SchemaId,

    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    ) {

    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * Serialization reads and writes this SerialName string, not the value property, so keep
         * both identical.
         */
        @SerialName("MobileSdk/EventLogTable/0.1.0")
        mobileSdkSlashEventLogTableSlash0Period1Period0("MobileSdk/EventLogTable/0.1.0"),
    }
}
