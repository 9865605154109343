/*
 * Maps a fitting-log record of one side's measurements, with log id, side, date and optional
 * equipment details, to JSON keys for kotlinx.serialization.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields marked Contextual need a serializer registered in the SerializersModule at runtime; the
 * nullable fields default to null, so their keys may be missing when decoding.
 */
@Serializable
data class SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010(
    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: UUID,
    @SerialName("Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName("MeasurementDate")
    @Contextual
    val measurementDate: OffsetDateTime,
    @SerialName("RecdMeasurement")
    val recdMeasurement: List<ComponentsFswMeasurement010>,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Transducer")
    val transducer: String? = null,
    @SerialName("CouplerSize")
    val couplerSize: String? = null,
    @SerialName("MoldType")
    val moldType: String? = null,
    @SerialName("IsUsedInFitting")
    val isUsedInFitting: Boolean? = null
) {
    /**
     * With only one constant, decoding fails for any other schema string.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * The serial name, not the Kotlin identifier, is what is written and read.
         */
        @SerialName("Fsw/FittingLog/FittingSide/RealEarMeasurements/Recd/0.1.0")
        fswSlashFittingLogSlashFittingSideSlashRealEarMeasurementsSlashRecdSlash0Period1Period0("Fsw/FittingLog/FittingSide/RealEarMeasurements/Recd/0.1.0")
    }
}
