/*
 * Describes one hearing-device side's acclimatization settings from a fitting log as a kotlinx
 * serialization record whose JSON keys come from the SerialName annotations.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The UUID and side fields use contextual serializers, so the serializers module in use must
 * supply them. Dispatcher and acclimatization default to null and may be absent from input.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationAcclimatization010(
    @Contextual @SerialName("FittingLogId") val fittingLogId: UUID,
    @Contextual @SerialName("Side") val side: ComponentsHearingDeviceSide010,
    @SerialName("FeatureAvailableEnabled") val featureAvailableEnabled: ComponentsFswFeatureAvailableEnabled010,
    @SerialName("SchemaId") val schemaId: SchemaId,
    @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Acclimatization") val acclimatization: SchemasFswFittingLogFittingSideConfigurationAcclimatization010Acclimatization? = null,
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * This is the only constant, so decoding fails for any other schema identifier string.
         */
        @SerialName("Fsw/FittingLog/FittingSideConfiguration/Acclimatization/0.1.0") fswSlashFittingLogSlashFittingSideConfigurationSlashAcclimatizationSlash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/Acclimatization/0.1.0"),
    }
}
