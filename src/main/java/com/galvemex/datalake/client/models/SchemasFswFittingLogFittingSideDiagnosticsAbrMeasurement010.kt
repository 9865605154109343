package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present when decoding, or it throws. Optional ones decode to
 * null when absent. Contextual fields need serializers registered in the Json module.
 */
@Serializable
data class SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010(
    /**
     * The fitting log identifier.
     */
    @SerialName("FittingLogId")
    @Contextual val fittingLogId: UUID,
    /**
     * The hearing device side.
     */
    @SerialName("Side")
    @Contextual val side: ComponentsHearingDeviceSide010,
    /**
     * The measurement date.
     */
    @SerialName("MeasurementDate")
    @Contextual val measurementDate: OffsetDateTime,
    /**
     * The schema identifier.
     */
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    /**
     * The dispatcher.
     */
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    /**
     * The transducer.
     */
    @SerialName("Transducer")
    val transducer: String? = null,
    /**
     * The air conduction measurements.
     */
    @SerialName("AirConduction")
    val airConduction: List<ComponentsFswMeasurement010>? = null,
    /**
     * A value indicating whether this measurement is used in fitting.
     */
    @SerialName("IsUsedInFitting")
    val isUsedInFitting: Boolean? = null
) {

    /**
     * The schema identifier.
     *
     * Values: fswSlashFittingLogSlashFittingSideSlashDiagnosticsSlashAbrMeasurementSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(
        val value: String
    ) {

        /**
         * The serial name, not the constant name, is what appears in JSON, and it must stay equal
         * to value. This is the only constant, so decoding any other SchemaId string fails.
         */
        @SerialName("Fsw/FittingLog/FittingSide/Diagnostics/AbrMeasurement/0.1.0")
        fswSlashFittingLogSlashFittingSideSlashDiagnosticsSlashAbrMeasurementSlash0Period1Period0("Fsw/FittingLog/FittingSide/Diagnostics/AbrMeasurement/0.1.0")
    }
}
