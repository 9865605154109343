/*
 * Holds one fitting log side's feedback threshold measurements as a kotlinx.serialization record.
 * Its fields are two optional lists of calibrated measurements plus a validity flag, tied to a log
 * ID, a device side and a schema tag. Nullable fields default to null, so absent keys decode as
 * null, while UUID, a contextual type, needs a serializer registered in the serializers module.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fitting side real ear measurements feedback threshold 0.1.0
 */
@Serializable
public data class SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010 (
    @Contextual
    @SerialName("FittingLogId")
    val fittingLogId: UUID,
    @Contextual
    @SerialName("Side")
    val side: ComponentsHearingDeviceSide010,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Bf2ccCalibrated")
    val bf2ccCalibrated: List<ComponentsFswFeedbackMeasurement010>? = null,
    @SerialName("MeasurementIsValid")
    val measurementIsValid: Boolean? = null,
    @SerialName("Omni2ccCalibrated")
    val omni2ccCalibrated: List<ComponentsFswFeedbackMeasurement010>? = null){
    /**
     * With only one constant, decoding accepts just this schema string, and any other SchemaId
     * value makes decoding fail.
     */
    @Serializable
    public enum class SchemaId(public val value: String) {
        /**
         * SerialName sets the wire text, and value holds the same string for code that reads it
         * without serializing.
         */
        @SerialName("Fsw/FittingLog/FittingSide/RealEarMeasurements/FeedbackThreshold/0.1.0")
        fswSlashFittingLogSlashFittingSideSlashRealEarMeasurementsSlashFeedbackThresholdSlash0Period1Period0("Fsw/FittingLog/FittingSide/RealEarMeasurements/FeedbackThreshold/0.1.0");
    }

}
