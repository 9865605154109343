/*
 * Serializable model for a health record that pairs a hearing-device context ID and a capture with
 * a list of streaming-time items, tagged with a one-value schema identifier.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010(@SerialName(value = "HearingDeviceContextId") @Contextual val hearingDeviceContextId: UUID, @SerialName(value = "Capture") val capture: ComponentsMobileSdkHealthCapture010, @SerialName(value = "IntervalLoggingStreamingTimeTable") val intervalLoggingStreamingTimeTable: List<IntervalLoggingStreamingTimeItem>, @SerialName(value = "SchemaId") val schemaId: SchemaId, @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null) {
    @Serializable
    enum class SchemaId(val `value`: String) {
        /**
         * The serial name matches the value property, so the JSON text and value always agree.
         */
        @SerialName(value = "MobileSdk/Health/IntervalLoggingStreamingTimeTable/0.1.0")
        mobileSdkSlashHealthSlashIntervalLoggingStreamingTimeTableSlash0Period1Period0(value = "MobileSdk/Health/IntervalLoggingStreamingTimeTable/0.1.0")
    }
}
