/*
 * Serializable record carrying one interval logging activity time table with its device context,
 * capture data, fixed schema id and optional dispatcher.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * The UUID field is contextual, so the Json instance must register a UUID serializer or encoding
 * fails at runtime.
 */
@Serializable
data class SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010(
    @Contextual
    @SerialName("HearingDeviceContextId")
    val hearingDeviceContextId: UUID,
    @SerialName("Capture")
    val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName("IntervalLoggingActivityTimeTable")
    val intervalLoggingActivityTimeTable: List<IntervalLoggingActivityTimeItem>,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null
    ) {
    @Serializable
    enum class SchemaId(
        val value: String
    ) {
        /**
         * JSON uses this serial name; as it is the only constant, any other SchemaId string fails
         * to decode.
         */
        @SerialName("MobileSdk/Health/IntervalLoggingActivityTimeTable/0.1.0")
        mobileSdkSlashHealthSlashIntervalLoggingActivityTimeTableSlash0Period1Period0(
            "MobileSdk/Health/IntervalLoggingActivityTimeTable/0.1.0"
        );
    }
}
