/*
 * Defines a serializable record of one hearing-device data-logging entry tied to a fitting log.
 * The fitting log id, side and schema id are required, while the other fields default to null and
 * may be absent. The UUID and side fields are marked contextual, so they need serializers provided
 * by the serialization module.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogHearingDeviceDataLogging010(
    @SerialName("FittingLogId") @Contextual val fittingLogId: UUID,
    @SerialName("Side") @Contextual val side: ComponentsHearingDeviceSide010,
    @SerialName("SchemaId") val schemaId: SchemaId,
    @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("HoursElapsedSinceLastFittingSession") val hoursElapsedSinceLastFittingSession: Double? = null,
    @SerialName("HoursOfOperationSinceLastFittingSession") val hoursOfOperationSinceLastFittingSession: Double? = null,
    @SerialName("DailyUsageTimeHoursIncludingOffset") val dailyUsageTimeHoursIncludingOffset: Double? = null
) {
    /**
     * With a single constant, decoding accepts only this one schema string and fails on any other.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * JSON uses the SerialName, and value repeats that same string for use in code.
         */
        @SerialName("Fsw/FittingLog/HearingDeviceDataLogging/0.1.0")
        fswSlashFittingLogSlashHearingDeviceDataLoggingSlash0Period1Period0("Fsw/FittingLog/HearingDeviceDataLogging/0.1.0");
    }
}
