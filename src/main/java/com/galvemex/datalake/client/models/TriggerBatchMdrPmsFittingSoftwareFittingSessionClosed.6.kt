/*
 * Holds one batch payload for kotlinx.serialization: every property is an optional list of records
 * of its own schema type, read from or written to the JSON key named in its @SerialName. The class
 * has no logic of its own, so how a payload is decoded or encoded depends on the Json instance the
 * caller uses. Because each property defaults to null, a payload may carry any subset of the keys,
 * including none, and still decode.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed(
    @SerialName(value = "fswFittingLogPatient010")
    val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>? = null,
    @SerialName(value = "fswFittingLogHearingDevice020")
    val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>? = null,
    @SerialName(value = "fswFittingLogHearingDeviceDataLoggingProgram010")
    val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,
    @SerialName(value = "fswFittingLogFittingSideTargetDisplayCurves010")
    val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = null,
    @SerialName(value = "fswFittingLogFittingSideEffectiveAcousticParameters010")
    val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = null,
    @SerialName(value = "fswFittingLogFittingSideProgramResponseDisplayCurvesV2010")
    val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = null,
    @SerialName(value = "fswFittingLogFittingSideProgramProgramResponseV2010")
    val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = null,
    @SerialName(value = "fswFittingLogFittingSideProgramProgramInfo010")
    val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = null,
    @SerialName(value = "fswFittingLogHearingDeviceOptionsVolumeQuickSync010")
    val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>? = null,
    @SerialName(value = "fswFittingLogHearingDeviceOptionsBluetooth010")
    val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = null,
    @SerialName(value = "fswFittingLogHearingDeviceOptionsTapControl010")
    val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>? = null,
    @SerialName(value = "fswFittingLogHearingDeviceOptionsVolumeControl010")
    val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>? = null,
    @SerialName(value = "fswFittingLogHearingDeviceOptionsButtonControl010")
    val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = null,
    @SerialName(value = "fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010")
    val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = null,
    @SerialName(value = "fswFittingLogHearingDeviceOptionsStartup011")
    val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>? = null,
    @SerialName(value = "fswFittingLogFittingSideConfigurationFittingFormula010")
    val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? = null,
    @SerialName(value = "fswFittingLogFittingSideConfigurationGlobalCompression010")
    val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? = null,
    @SerialName(value = "fswFittingLogFittingSideConfigurationFittingMode010")
    val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? = null,
    @SerialName(value = "fswFittingLogFittingSideConfigurationAcclimatization010")
    val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? = null,
    @SerialName(value = "fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010")
    val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? = null,
    @SerialName(value = "fswFittingLogFittingSideConfigurationOcclusionCompensation010")
    val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? = null,
    @SerialName(value = "fswFittingLogFittingSideConfigurationGainLevelV2010")
    val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? = null,
    @SerialName(value = "fswFittingLogFittingSideConfigurationProgramSoundRecover2010")
    val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = null,
    @SerialName(value = "fswFittingLogFittingSideConfigurationProgramTinnitusBalance010")
    val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = null,
    @SerialName(value = "fswFittingLogFittingSideConfigurationProgramActiveVent010")
    val fswFittingLogFittingSideConfigurationProgramActiveVent010: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>? = null,
    @SerialName(value = "fswFittingLogFittingSideDiagnosticsInSituMeasurement010")
    val fswFittingLogFittingSideDiagnosticsInSituMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>? = null,
    @SerialName(value = "fswFittingLogFittingSideDiagnosticsStandardMeasurement010")
    val fswFittingLogFittingSideDiagnosticsStandardMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010>? = null,
    @SerialName(value = "fswFittingLogFittingSideDiagnosticsAbrMeasurement010")
    val fswFittingLogFittingSideDiagnosticsAbrMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010>? = null,
    @SerialName(value = "fswFittingLogFittingSideRealEarMeasurementsReug010")
    val fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>? = null,
)
