/*
 * Holds one step-count interval table record for JSON exchange, combining a device context
 * identifier, capture details, the table rows, a fixed schema tag and an optional dispatcher.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * UUID is marked contextual, so the Json instance needs a UUID serializer in its module;
 * dispatcher defaults to null when absent.
 */
@Serializable
data class SchemasMobileSdkHealthIntervalLoggingStepCountTable010(
    @SerialName("HearingDeviceContextId")
    val hearingDeviceContextId: @Contextual UUID,
    @SerialName("Capture")
    val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName("IntervalLoggingStepCountTable")
    val intervalLoggingStepCountTable: List<IntervalLoggingStepCountItem>,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null
) {

    /**
     * Identifies the schema and version of this record.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * The only constant, so decoding fails for any other SchemaId string.
         */
        @SerialName("MobileSdk/Health/IntervalLoggingStepCountTable/0.1.0") mobileSdkSlashHealthSlashIntervalLoggingStepCountTableSlash0Period1Period0("MobileSdk/Health/IntervalLoggingStepCountTable/0.1.0");
    }
}
