/*
 * Kotlinx-serialization model of one record tying a fitting log UUID and a side to optional
 * effective air, bone and uncomfortable-level audiograms, plus the same three under Contra names.
 * Only the first three properties are required, and decoding fails without them; the rest default
 * to null and may be absent.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogFittingSideEffectiveDiagnostics010(
    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: UUID,
    @SerialName("Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("EffectiveAirConduction")
    val effectiveAirConduction: ComponentsAudiogramsFR11010? = null,
    @SerialName("AirConductionIsDefault")
    val airConductionIsDefault: Boolean? = null,
    @SerialName("EffectiveBoneConduction")
    val effectiveBoneConduction: ComponentsAudiogramsFR11010? = null,
    @SerialName("EffectiveUncomfortableLevel")
    val effectiveUncomfortableLevel: ComponentsAudiogramsFR11010? = null,
    @SerialName("ContraEffectiveAirConduction")
    val contraEffectiveAirConduction: ComponentsAudiogramsFR11010? = null,
    @SerialName("ContraEffectiveBoneConduction")
    val contraEffectiveBoneConduction: ComponentsAudiogramsFR11010? = null,
    @SerialName("ContraEffectiveUncomfortableLevel")
    val contraEffectiveUncomfortableLevel: ComponentsAudiogramsFR11010? = null,
    @SerialName("StrategyOptimize")
    val strategyOptimize: String? = null
) {
    /**
     * With only one constant, decoding rejects any other SchemaId string.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * JSON carries this serial name, not the Kotlin constant name.
         */
        @SerialName("Fsw/FittingLog/FittingSide/EffectiveDiagnostics/0.1.0")
        fswSlashFittingLogSlashFittingSideSlashEffectiveDiagnosticsSlash0Period1Period0("Fsw/FittingLog/FittingSide/EffectiveDiagnostics/0.1.0");
    }
}
