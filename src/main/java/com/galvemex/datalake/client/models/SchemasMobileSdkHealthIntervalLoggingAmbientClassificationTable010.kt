/*
 * Describes one serializable ambient-classification interval-logging record: a device context
 * UUID, a capture, a list of table items, a fixed schema id and an optional dispatcher. The UUID
 * is @Contextual, so the serializer module in use must supply a UUID serializer.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * Properties map to PascalCase JSON keys; dispatcher defaults to null when absent.
 */
@Serializable
data class SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010(
    @SerialName("HearingDeviceContextId")
    @Contextual
    val hearingDeviceContextId: UUID,

    @SerialName("Capture")
    val capture: ComponentsMobileSdkHealthCapture010,

    @SerialName("IntervalLoggingAmbientClassificationTable")
    val intervalLoggingAmbientClassificationTable: List<IntervalLoggingAmbientClassificationItem>,

    @SerialName("SchemaId")
    val schemaId: SchemaId,

    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null
) {
    @Serializable
    enum class SchemaId(val value: String) {

        /**
         * Sole enum entry, so decoding any other SchemaId string fails.
         */
        @SerialName("MobileSdk/Health/IntervalLoggingAmbientClassificationTable/0.1.0")
        mobileSdkSlashHealthSlashIntervalLoggingAmbientClassificationTableSlash0Period1Period0("MobileSdk/Health/IntervalLoggingAmbientClassificationTable/0.1.0")
    }
}
