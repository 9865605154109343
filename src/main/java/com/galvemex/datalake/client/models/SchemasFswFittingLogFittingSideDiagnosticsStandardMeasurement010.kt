/*
 * Maps one JSON record of a standard measurement for one side of a fitting log to and from Kotlin
 * through kotlinx.serialization, with each SerialName giving the exact JSON key. The log id, side,
 * measurement date and schema id have no default and must appear when decoding. Every other
 * property defaults to null, so it may be left out. The Contextual properties need serializers
 * registered in the SerializersModule of the Json instance in use, or encoding and decoding will
 * fail.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * /Fsw/FittingLog/FittingSide/Diagnostics/StandardMeasurement/0.1.0
 */
@Serializable
data class SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010 (

    @Contextual @SerialName(value = "FittingLogId") val fittingLogId: UUID,

    @Contextual @SerialName(value = "Side") val side: ComponentsHearingDeviceSide010,

    @Contextual @SerialName(value = "MeasurementDate") val measurementDate: OffsetDateTime,

    @SerialName(value = "SchemaId") val schemaId: SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010.`SchemaId`,

    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "Transducer") val transducer: kotlin.String? = null,

    @SerialName(value = "DbWeightingAc") val dbWeightingAc: kotlin.String? = null,

    @SerialName(value = "DbWeightingBc") val dbWeightingBc: kotlin.String? = null,

    @SerialName(value = "AirConduction") val airConduction: List<ComponentsFswMeasurement010>? = null,

    @SerialName(value = "BoneConduction") val boneConduction: List<ComponentsFswMeasurement010>? = null,

    @SerialName(value = "UncomfortableLevel") val uncomfortableLevel: List<ComponentsFswMeasurement010>? = null,

    @SerialName(value = "IsUsedInFitting") val isUsedInFitting: kotlin.Boolean? = null

) {

    /**
     * Values: fswSlashFittingLogSlashFittingSideSlashDiagnosticsSlashStandardMeasurementSlash0Period1Period0
     */
    @Serializable
    enum class `SchemaId`(val value: kotlin.String){
        /**
         * The only constant: its SerialName is the string written to and read from JSON, so
         * decoding any other SchemaId text fails. The value property holds the same string for use
         * in code.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSide/Diagnostics/StandardMeasurement/0.1.0") fswSlashFittingLogSlashFittingSideSlashDiagnosticsSlashStandardMeasurementSlash0Period1Period0("Fsw/FittingLog/FittingSide/Diagnostics/StandardMeasurement/0.1.0");
    }

    }
