/*
 * Holds one serializable record with a UUID context id, a capture, a list of running-distance
 * items, a fixed schema id and an optional dispatcher, mapped to capitalized JSON keys.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010(
    @SerialName("HearingDeviceContextId")
    @Contextual
    val hearingDeviceContextId: UUID,
    @SerialName("Capture")
    val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName("IntervalLoggingRunningDistanceTable")
    val intervalLoggingRunningDistanceTable: List<IntervalLoggingRunningDistanceItem>,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null
) {

    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * This is the only constant, so any other SchemaId string fails to decode.
         */
        @SerialName("MobileSdk/Health/IntervalLoggingRunningDistanceTable/0.1.0")
        mobileSdkSlashHealthSlashIntervalLoggingRunningDistanceTableSlash0Period1Period0("MobileSdk/Health/IntervalLoggingRunningDistanceTable/0.1.0"),
    }
}
