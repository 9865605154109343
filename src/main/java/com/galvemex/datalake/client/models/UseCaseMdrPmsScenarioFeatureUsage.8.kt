/*
 * Maps one JSON object to a Kotlin value using kotlinx.serialization, with one property for each
 * key. Each key is a kebab-case record name ending in a dashed three-part version, and it holds an
 * optional list of records of a matching element type. The version in a key and the digits at the
 * end of its property and element type agree, for example "0-2-0" with 020 and "0-1-1" with 011.
 * The class only carries data: it has no methods of its own and no shared state. The generated
 * serializer reads and writes the fields in the order they are declared.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class UseCaseMdrPmsScenarioFeatureUsage(
    @SerialName("fsw-fitting-log-hearing-device-rechargeable-0-2-0")
    public val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>?,
    @SerialName("fsw-fitting-log-patient-0-1-0")
    public val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>?,
    @SerialName("fsw-fitting-log-hearing-device-0-2-0")
    public val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>?,
    @SerialName("fsw-fitting-log-hearing-device-data-logging-program-0-1-0")
    public val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>?,
    @SerialName("fsw-fitting-log-fitting-session-0-1-0")
    public val fswFittingLogFittingSession010: List<SchemasFswFittingLogFittingSession010>?,
    @SerialName("fsw-fitting-log-fitting-station-0-1-0")
    public val fswFittingLogFittingStation010: List<SchemasFswFittingLogFittingStation010>?,
    @SerialName("fsw-fitting-log-hearing-device-data-logging-0-1-0")
    public val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>?,
    @SerialName("fsw-fitting-log-fitting-side-target-display-curves-0-1-0")
    public val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>?,
    @SerialName("fsw-fitting-log-fitting-side-effective-diagnostics-0-1-0")
    public val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>?,
    @SerialName("fsw-fitting-log-fitting-side-effective-acoustic-parameters-0-1-0")
    public val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>?,
    @SerialName("fsw-fitting-log-fitting-side-program-response-display-curves-v2-0-1-0")
    public val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>?,
    @SerialName("fsw-fitting-log-fitting-side-program-program-response-v2-0-1-0")
    public val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>?,
    @SerialName("fsw-fitting-log-fitting-side-program-program-info-0-1-0")
    public val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>?,
    @SerialName("fsw-fitting-log-hearing-device-options-volume-quick-sync-0-1-0")
    public val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>?,
    @SerialName("fsw-fitting-log-hearing-device-options-bluetooth-0-1-0")
    public val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>?,
    @SerialName("fsw-fitting-log-hearing-device-options-tap-control-0-1-0")
    public val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>?,
    @SerialName("fsw-fitting-log-hearing-device-options-volume-control-0-1-0")
    public val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>?,
    @SerialName("fsw-fitting-log-hearing-device-options-button-control-0-1-0")
    public val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>?,
    @SerialName("fsw-fitting-log-hearing-device-options-acoustic-acknowledgment-0-1-0")
    public val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>?,
    @SerialName("fsw-fitting-log-hearing-device-options-startup-0-1-1")
    public val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-fitting-formula-0-1-0")
    public val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-global-compression-0-1-0")
    public val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-fitting-mode-0-1-0")
    public val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-acclimatization-0-1-0")
    public val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-applied-acoustic-coupling-0-1-0")
    public val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-tinnitus-balance-0-1-0")
    public val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-occlusion-compensation-0-1-0")
    public val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-gain-level-v2-0-1-0")
    public val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-program-sound-recover2-0-1-0")
    public val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-program-tinnitus-balance-0-1-0")
    public val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-program-active-vent-0-1-0")
    public val fswFittingLogFittingSideConfigurationProgramActiveVent010: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>?,
    @SerialName("fsw-fitting-log-fitting-side-diagnostics-in-situ-measurement-0-1-0")
    public val fswFittingLogFittingSideDiagnosticsInSituMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>?,
    @SerialName("fsw-fitting-log-fitting-side-diagnostics-standard-measurement-0-1-0")
    public val fswFittingLogFittingSideDiagnosticsStandardMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010>?,
    @SerialName("fsw-fitting-log-fitting-side-diagnostics-abr-measurement-0-1-0")
    public val fswFittingLogFittingSideDiagnosticsAbrMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010>?,
    @SerialName("fsw-fitting-log-fitting-side-real-ear-measurements-reug-0-1-0")
    public val fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>?,
    @SerialName("fsw-fitting-log-fitting-side-real-ear-measurements-feedback-threshold-0-1-0")
    public val fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010>?,
    @SerialName("fsw-fitting-log-fitting-side-real-ear-measurements-recd-0-1-0")
    public val fswFittingLogFittingSideRealEarMeasurementsRecd010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-auto-sense-os-motion-sensor-hearing-0-1-0")
    public val fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-auto-sense-os-program-transition-speed-0-1-0")
    public val fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-auto-sense-os-speech-in-loud-noise-activation-0-1-0")
    public val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-program-sound-cleaning-dynamic-noise-cancellation-0-1-0")
    public val fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-program-sound-cleaning-whistle-block-0-1-0")
    public val fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-program-sound-cleaning-fast-gain-weight-0-2-0")
    public val fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-program-sound-cleaning-echo-block-0-1-0")
    public val fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-program-sound-cleaning-sound-relax-0-1-0")
    public val fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-program-sound-cleaning-speech-enhancer-0-1-0")
    public val fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-program-sound-cleaning-wind-block-0-1-0")
    public val fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-program-sound-cleaning-expansion-0-1-0")
    public val fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-program-sound-cleaning-noise-block-0-1-0")
    public val fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-program-sound-cleaning-beamformer-0-1-0")
    public val fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-program-streaming-program-program-activation-0-1-0")
    public val fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-program-streaming-program-microphone-0-1-0")
    public val fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010>?,
    @SerialName("fsw-fitting-log-fitting-side-configuration-program-streaming-program-adaptive-microphone-behavior-0-1-0")
    public val fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010>?,
)
