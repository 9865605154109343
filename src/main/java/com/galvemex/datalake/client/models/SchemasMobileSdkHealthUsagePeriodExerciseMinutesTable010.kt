/*
 * Holds one serializable health record that pairs a hearing device UUID and capture data with a
 * list of exercise-minute items, a fixed schema tag and an optional dispatcher.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The UUID needs a contextual serializer registered in the serializers module, and the
 * dispatcher's null default lets input omit it.
 */
@Serializable
data class SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010(
    /** UuId of the hearing device */
    @SerialName("HearingDeviceContextId")
    @Contextual val hearingDeviceContextId: UUID,
    @SerialName("Capture")
    val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName("UsagePeriodExerciseMinutesTable")
    val usagePeriodExerciseMinutesTable: List<UsagePeriodExerciseMinutesItem>,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * Encodes and decodes as this exact text, the only accepted schema value.
         */
        @SerialName("MobileSdk/Health/UsagePeriodExerciseMinutesTable/0.1.0")
        mobileSdkSlashHealthSlashUsagePeriodExerciseMinutesTableSlash0Period1Period0("MobileSdk/Health/UsagePeriodExerciseMinutesTable/0.1.0")
    }
}
