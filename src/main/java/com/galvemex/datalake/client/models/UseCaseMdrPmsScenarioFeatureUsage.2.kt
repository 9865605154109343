package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization treats each key as optional when
 * decoding, and a payload that carries any subset of these lists, or none of them, still decodes.
 */
@Serializable
class UseCaseMdrPmsScenarioFeatureUsage(
    /** Feature usage log data from hearing device rechargeable type. */
    val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>? = null,

    /** Feature usage log data related to patient type. */
    val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>? = null,

    /** Feature usage log data from hearing device type. */
    val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>? = null,

    /** Feature usage log data from hearing device datalogging program type. */
    val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,

    /** Feature usage log data related to entire fitting session. */
    val fswFittingLogFittingSession010: List<SchemasFswFittingLogFittingSession010>? = null,

    /** Feature usage log data from fitting station type. */
    val fswFittingLogFittingStation010: List<SchemasFswFittingLogFittingStation010>? = null,

    /** Feature usage log data from hearing device datalogging type. */
    val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null,

    /** Feature usage log data related to fitting side target display curves. */
    val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = null,

    /** Feature usage log data related to the hearing aid effective diagnostics. */
    val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null,

    /** Feature usage log data related to the hearing aid effective acoustic parameters. */
    val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = null,

    /** Feature usage log data related to fitting side program response display curves. */
    val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = null,

    /** Feature usage log data related to fitting side program response. */
    val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = null,

    /** Feature usage log data related to fitting side program info. */
    val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = null,

    /** Feature usage log data related to volume quick sync hearing aid options. */
    val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>? = null,

    /** Feature usage log data related to Bluetooth hearing aid options. */
    val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = null,

    /** Feature usage log data related to Tap control support hearing aid options. */
    val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>? = null,

    /** Feature usage log data related to volume control support hearing aid options. */
    val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>? = null,

    /** Feature usage log data related to button control support hearing aid options. */
    val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = null,

    /** Feature usage log data related to acoustic acknowledgment hearing aid options. */
    val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = null,

    /** Feature usage log data related to start up hearing aid options. */
    val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>? = null,

    /** Feature usage log data related to fitting side configuration fitting formula. */
    val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? = null,

    /** Feature usage log data related to Global compression in fitting side configuration. */
    val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? = null,

    /** Feature usage log data related to fitting side configuration fitting mode. */
    val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? = null,

    /** Feature usage log data related to acclimatization in fitting side configuration. */
    val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? = null,

    /** Feature usage log data related to applied acoustic coupling in fitting side configuration. */
    val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? = null,

    /** Feature usage log data related to tinnitus balance in fitting side configuration. */
    val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null,

    /** Feature usage log data related to occlusion compensation in fitting side configuration. */
    val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? = null,

    /** Feature usage log data related to fitting side configuration gain level. */
    val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? = null,

    /** Feature usage log data related to fitting side configuration program sound recover. */
    val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = null,

    /** Feature usage log data related to fitting side configuration program tinnitus balance. */
    val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = null,
)
