/*
 * Holds one hearing-device event log record for kotlinx.serialization JSON, with the optional
 * dispatcher and fitting-log context defaulting to null when absent; side and read-out time are
 * contextual, so the serializers module must supply serializers for them.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasFswEventLogTable020(
    @SerialName(value = "HearingDevice") public val hearingDevice: ComponentsFswHearingDevice010,
    @SerialName(value = "Side") @Contextual public val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "EventLogTable") public val eventLogTable: ComponentsHearingDeviceEventLogTable011,
    @SerialName(value = "ReadOutDateTime") @Contextual public val readOutDateTime: OffsetDateTime,
    @SerialName(value = "SchemaId") public val schemaId: SchemaId,
    @SerialName(value = "Dispatcher") public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "FittingLogContext") public val fittingLogContext: ComponentsFswFittingLogContext010? = null,
) {
    @Serializable
    public enum class SchemaId(public val value: String) {
        /**
         * The only constant, so decoding any other SchemaId string fails.
         */
        @SerialName(value = "Fsw/EventLogTable/0.2.0")
        fswSlashEventLogTableSlash0Period2Period0("Fsw/EventLogTable/0.2.0"),
    }
}
