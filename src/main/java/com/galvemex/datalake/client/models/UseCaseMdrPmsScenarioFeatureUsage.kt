package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Feature-usage lists for the fitting log schemas. Each list is nullable and defaults to null.
@Serializable
public class UseCaseMdrPmsScenarioFeatureUsage(
  @SerialName("fsw.fittingLog.hearingDeviceRechargeable_020")
  public val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>? = null,
  @SerialName("fsw.fittingLog.patient_010")
  public val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>? = null,
  @SerialName("fsw.fittingLog.hearingDevice_020")
  public val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>? = null,
  @SerialName("fsw.fittingLog.hearingDeviceDataLoggingProgram_010")
  public val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,
  @SerialName("fsw.fittingLog.fittingSession_010")
  public val fswFittingLogFittingSession010: List<SchemasFswFittingLogFittingSession010>? = null,
  @SerialName("fsw.fittingLog.fittingStation_010")
  public val fswFittingLogFittingStation010: List<SchemasFswFittingLogFittingStation010>? = null,
  @SerialName("fsw.fittingLog.hearingDeviceDataLogging_010")
  public val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null,
  @SerialName("fsw.fittingLog.fittingSideTargetDisplayCurves_010")
  public val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = null,
  @SerialName("fsw.fittingLog.fittingSideEffectiveDiagnostics_010")
  public val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null,
  @SerialName("fsw.fittingLog.fittingSideEffectiveAcousticParameters_010")
  public val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = null,
  @SerialName("fsw.fittingLog.fittingSideProgramResponseDisplayCurvesV2_010")
  public val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = null,
  @SerialName("fsw.fittingLog.fittingSideProgramProgramResponseV2_010")
  public val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = null,
  @SerialName("fsw.fittingLog.fittingSideProgramProgramInfo_010")
  public val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = null,
  @SerialName("fsw.fittingLog.hearingDeviceOptionsVolumeQuickSync_010")
  public val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>? = null,
  @SerialName("fsw.fittingLog.hearingDeviceOptionsBluetooth_010")
  public val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = null,
  @SerialName("fsw.fittingLog.hearingDeviceOptionsTapControl_010")
  public val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>? = null,
  @SerialName("fsw.fittingLog.hearingDeviceOptionsVolumeControl_010")
  public val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>? = null,
  @SerialName("fsw.fittingLog.hearingDeviceOptionsButtonControl_010")
  public val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = null,
  @SerialName("fsw.fittingLog.hearingDeviceOptionsAcousticAcknowledgment_010")
  public val
      fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = null,
  @SerialName("fsw.fittingLog.hearingDeviceOptionsStartup_011")
  public val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationFittingFormula_010")
  public val
      fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationGlobalCompression_010")
  public val
      fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationFittingMode_010")
  public val
      fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationAcclimatization_010")
  public val
      fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationAppliedAcousticCoupling_010")
  public val
      fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationTinnitusBalance_010")
  public val
      fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationOcclusionCompensation_010")
  public val
      fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationGainLevelV2_010")
  public val
      fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundRecover2_010")
  public val
      fswFittingLogFittingSideConfigurationProgramSoundRecover2010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationProgramTinnitusBalance_010")
  public val
      fswFittingLogFittingSideConfigurationProgramTinnitusBalance010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationProgramActiveVent_010")
  public val
      fswFittingLogFittingSideConfigurationProgramActiveVent010: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>? = null,
  @SerialName("fsw.fittingLog.fittingSideDiagnosticsInSituMeasurement_010")
  public val
      fswFittingLogFittingSideDiagnosticsInSituMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>? = null,
  @SerialName("fsw.fittingLog.fittingSideDiagnosticsStandardMeasurement_010")
  public val
      fswFittingLogFittingSideDiagnosticsStandardMeasurement010:
      List<SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010>? = null,
  @SerialName("fsw.fittingLog.fittingSideDiagnosticsAbrMeasurement_010")
  public val
      fswFittingLogFittingSideDiagnosticsAbrMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010>? = null,
  @SerialName("fsw.fittingLog.fittingSideRealEarMeasurementsReug_010")
  public val
      fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>? = null,
  @SerialName("fsw.fittingLog.fittingSideRealEarMeasurementsFeedbackThreshold_010")
  public val
      fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010:
      List<SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010>? = null,
  @SerialName("fsw.fittingLog.fittingSideRealEarMeasurementsRecd_010")
  public val
      fswFittingLogFittingSideRealEarMeasurementsRecd010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationAutoSenseOsMotionSensorHearing_010")
  public val
      fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010:
      List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationAutoSenseOsProgramTransitionSpeed_010")
  public val
      fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010:
      List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation_010")
  public val
      fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010:
      List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation_010")
  public val
      fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningWhistleBlock_010")
  public val
      fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningFastGainWeight_020")
  public val
      fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningEchoBlock_010")
  public val
      fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningSoundRelax_010")
  public val
      fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningSpeechEnhancer_010")
  public val
      fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningWindBlock_010")
  public val
      fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningExpansion_010")
  public val
      fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningNoiseBlock_010")
  public val
      fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningBeamformer_010")
  public val
      fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationProgramStreamingProgramProgramActivation_010")
  public val
      fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010>? = null,
  @SerialName("fsw.fittingLog.fittingSideConfigurationProgramStreamingProgramMicrophone_010")
  public val
      fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010>? = null,
  @SerialName(
      "fsw.fittingLog.fittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior_010"
  )
  public val fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010>? =
      null,
)
