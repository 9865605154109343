/*
 * Groups lists of fitting-log records under one serializable object, one list for each versioned
 * schema key. Each list holds one of the generated schema types, so decoding a payload fills
 * whichever keys are present and leaves the rest null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property binds to the exact key in its SerialName, which carries the schema path and
 * version, so a key with another version does not fill that property. A missing key decodes to
 * null rather than failing, because every property has a null default.
 */
@Serializable
data class UseCaseMdrPmsScenarioUsageTime(
    @SerialName("Fsw/FittingLog/Patient/0.1.0")
    val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>? = null,
    @SerialName("Fsw/FittingLog/HearingDevice/0.2.0")
    val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceDataLoggingProgram/0.1.0")
    val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,
    @SerialName("Fsw/FittingLog/FittingSession/0.1.0")
    val fswFittingLogFittingSession010: List<SchemasFswFittingLogFittingSession010>? = null,
    @SerialName("Fsw/FittingLog/FittingStation/0.1.0")
    val fswFittingLogFittingStation010: List<SchemasFswFittingLogFittingStation010>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceDataLogging/0.1.0")
    val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/EffectiveDiagnostics/0.1.0")
    val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/TinnitusBalance/0.1.0")
    val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null,
)
