/*
 * Models one hearing-device startup record of a fitting log for kotlinx.serialization, keyed by
 * log id and device side, with optional dispatcher, startup program, delay and auto-on settings.
 * The JSON keys come from the SerialName values, and the nested enum fixes the schema identifier.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * Properties defaulting to null may be missing from input. The other three are required, and the
 * two Contextual ones need serializers registered in the serializers module.
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceOptionsStartup011 (
        @Contextual @SerialName(value = "FittingLogId") val fittingLogId: UUID,
        @Contextual @SerialName(value = "Side") val side: ComponentsHearingDeviceSide010,
        @SerialName(value = "SchemaId") val schemaId: SchemaId,
        @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
        @SerialName(value = "StartupProgram") val startupProgram: ComponentsFswFittingProgramInstance010? = null,
        @SerialName(value = "StartupDelay") val startupDelay: String? = null,
        @SerialName(value = "StartupDelayDefault") val startupDelayDefault: String? = null,
        @SerialName(value = "AutoTurnOn") val autoTurnOn: Boolean? = null,
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * This is the enum's only constant, so decoding any other SchemaId string fails.
         */
        @SerialName(value = "Fsw/FittingLog/HearingDeviceOptions/Startup/0.1.1") `fswSlashFittingLogSlashHearingDeviceOptionsSlashStartupSlash0Period1Period1`("Fsw/FittingLog/HearingDeviceOptions/Startup/0.1.1"),
    }
}
