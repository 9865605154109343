/*
 * Models one usage period time table for a hearing device context as a kotlinx.serialization
 * record with capitalized JSON keys.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The UUID field is Contextual, so its serializer must be registered in the Json module. The
 * dispatcher defaults to null and may be missing from the input.
 */
@Serializable
data class SchemasMobileSdkHealthUsagePeriodTimeTable010 (
    @SerialName("HearingDeviceContextId")
    @Contextual
    val hearingDeviceContextId: UUID,
    @SerialName("Capture")
    val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName("UsagePeriodTimeTable")
    val usagePeriodTimeTable: List<UsagePeriodTimeItem>,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * This is the only constant, so decoding any other SchemaId string fails.
         */
        @SerialName("MobileSdk/Health/UsagePeriodTimeTable/0.1.0") mobileSdkSlashHealthSlashUsagePeriodTimeTableSlash0Period1Period0("MobileSdk/Health/UsagePeriodTimeTable/0.1.0");
    }
}
