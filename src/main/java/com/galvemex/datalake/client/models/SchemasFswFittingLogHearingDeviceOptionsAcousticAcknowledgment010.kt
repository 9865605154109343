/*
 * Holds one acoustic-acknowledgment options record for a fitting log and device side, read and
 * written by kotlinx.serialization under PascalCase keys; only the log id, side and schema id are
 * required.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * UUID and side use contextual serializers, so the serializers module in use must provide them;
 * every other field defaults to null, so records that omit it still decode.
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010(
    @Contextual @SerialName("FittingLogId") val fittingLogId: UUID,
    @Contextual @SerialName("Side") val side: ComponentsHearingDeviceSide010,
    @SerialName("SchemaId") val schemaId: SchemaId,
    @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Intensity") val intensity: String? = null,
    @SerialName("IntensityDefault") val intensityDefault: String? = null,
    @SerialName("Frequency") val frequency: String? = null,
    @SerialName("FrequencyDefault") val frequencyDefault: String? = null,
    @SerialName("ConnectionAlertsEnabled") val connectionAlertsEnabled: Boolean? = null,
    @SerialName("ConnectionAlertsEnabledDefault") val connectionAlertsEnabledDefault: Boolean? = null,
    @SerialName("VolumeChangeEnabled") val volumeChangeEnabled: Boolean? = null,
    @SerialName("VolumeChangeEnabledDefault") val volumeChangeEnabledDefault: Boolean? = null,
    @SerialName("ProgramChangeEnabled") val programChangeEnabled: Boolean? = null,
    @SerialName("ProgramChangeEnabledDefault") val programChangeEnabledDefault: Boolean? = null,
    @SerialName("StartupMelody") val startupMelody: Boolean? = null,
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * Data carries this serial name, not the Kotlin constant name, and it equals value; input
         * with any other schema string fails to decode.
         */
        @SerialName("Fsw/FittingLog/HearingDeviceOptions/AcousticAcknowledgment/0.1.0")
        fswSlashFittingLogSlashHearingDeviceOptionsSlashAcousticAcknowledgmentSlash0Period1Period0("Fsw/FittingLog/HearingDeviceOptions/AcousticAcknowledgment/0.1.0");
    }
}
