/*
 * Serializable model for one in-situ measurement record in a fitting log, keyed by fitting log id,
 * device side and measurement date, with optional ear-coupling details and lists of air-conduction
 * and uncomfortable-level measurements. The nested SchemaId enum fixes the schema tag that the
 * record carries.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010(
    @SerialName(value = "FittingLogId")
    @Contextual
    public val fittingLogId: UUID,
    @SerialName(value = "Side")
    @Contextual
    public val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "MeasurementDate")
    @Contextual
    public val measurementDate: OffsetDateTime,
    @SerialName(value = "SchemaId")
    public val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "EffectiveEcld")
    public val effectiveEcld: ComponentsFswFR33010? = null,
    @SerialName(value = "Earpiece")
    public val earpiece: String? = null,
    @SerialName(value = "VentType")
    public val ventType: String? = null,
    @SerialName(value = "DomeType")
    public val domeType: String? = null,
    @SerialName(value = "IsTemporarilyOccluded")
    public val isTemporarilyOccluded: Boolean? = null,
    @SerialName(value = "AirConduction")
    public val airConduction: List<ComponentsFswMeasurement010>? = null,
    @SerialName(value = "UncomfortableLevel")
    public val uncomfortableLevel: List<ComponentsFswMeasurement010>? = null,
    @SerialName(value = "IsUsedInFitting")
    public val isUsedInFitting: Boolean? = null,
) {
    /**
     * With a single constant, SchemaId decodes only from that exact string and rejects any other
     * tag.
     */
    @Serializable
    public enum class SchemaId(
        public val `value`: kotlin.String,
    ) {
        @SerialName(value = "Fsw/FittingLog/FittingSide/Diagnostics/InSituMeasurement/0.1.0")
        fswSlashFittingLogSlashFittingSideSlashDiagnosticsSlashInSituMeasurementSlash0Period1Period0("Fsw/FittingLog/FittingSide/Diagnostics/InSituMeasurement/0.1.0"),
    }
}
