package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasFswFittingLogFittingSideRealEarMeasurementsReug010(
    /**
     * Identifier of the referenced FittingLog.
     */
    @Contextual
    @SerialName("FittingLogId")
    public val fittingLogId: UUID,
    /**
     * Hearing device side.
     */
    @Contextual
    @SerialName("Side")
    public val side: ComponentsHearingDeviceSide010,
    /**
     * Date of measurement.
     */
    @Contextual
    @SerialName("MeasurementDate")
    public val measurementDate: OffsetDateTime,
    /**
     * REUG measurements.
     */
    @SerialName("ReugMeasurement")
    public val reugMeasurement: List<ComponentsFswMeasurement010>,
    /**
     * The identifier of the model's schema and its version.
     */
    @SerialName("SchemaId")
    public val schemaId: SchemaId,
    @SerialName("Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
    /**
     * The type of sound field for the measurement.
     */
    @SerialName("SoundFieldType")
    public val soundFieldType: String? = null,
    /**
     * Indicates whether the measurement is used in fitting.
     */
    @SerialName("IsUsedInFitting")
    public val isUsedInFitting: Boolean? = null,
) {
    /**
     * With a single entry, decoding rejects any other schema string or version.
     */
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * The JSON carries this SerialName string, not the Kotlin entry name, and it must stay
         * identical to `value`.
         */
        @SerialName("Fsw/FittingLog/FittingSide/RealEarMeasurements/Reug/0.1.0")
        fswSlashFittingLogSlashFittingSideSlashRealEarMeasurementsSlashReugSlash0Period1Period0("Fsw/FittingLog/FittingSide/RealEarMeasurements/Reug/0.1.0"),
    }
}
