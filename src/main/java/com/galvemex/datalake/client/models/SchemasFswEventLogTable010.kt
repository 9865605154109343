/*
 * Models a hearing device's event log table readout for kotlinx.serialization, pairing the device
 * and its log with the readout time and a fixed schema identifier.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswEventLogTable010 (
    @SerialName("HearingDevice") val hearingDevice: ComponentsFswHearingDevice010,
    @SerialName("EventLogTable") val eventLogTable: ComponentsHearingDeviceEventLogTable010,
    @SerialName("ReadOutDateTime") @Contextual val readOutDateTime: OffsetDateTime,
    @SerialName("SchemaId") val schemaId: SchemaId,
    @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("FittingLogContext") val fittingLogContext: ComponentsFswFittingLogContext010? = null
) {

    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * This is the enum's only constant, so decoding rejects any other SchemaId string.
         */
        @SerialName("Fsw/EventLogTable/0.1.0") fswSlashEventLogTableSlash0Period1Period0("Fsw/EventLogTable/0.1.0");
    }

}
