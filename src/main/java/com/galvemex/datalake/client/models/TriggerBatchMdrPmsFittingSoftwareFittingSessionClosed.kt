package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Optional lists of fitting log entries; every list is unset by default.
@Serializable
data class TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed(
    @SerialName("fsw_fitting_log_patient-010")
    val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>? = null,
    @SerialName("fsw_fitting_log_hearing_device-020")
    val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>? = null,
    @SerialName("fsw_fitting_log_hearing_device_data_logging_program-010")
    val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,
    @SerialName("fsw_fitting_log_fitting_session-010")
    val fswFittingLogFittingSession010: List<SchemasFswFittingLogFittingSession010>? = null,
    @SerialName("fsw_fitting_log_fitting_station-010")
    val fswFittingLogFittingStation010: List<SchemasFswFittingLogFittingStation010>? = null,
    @SerialName("fsw_fitting_log_hearing_device_data_logging-010")
    val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_effective_diagnostics-010")
    val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_tinnitus_balance-010")
    val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null,
    @SerialName("fsw_fitting_log_hearing_device_rechargeable-020")
    val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>? = null,
    @SerialName("fsw_fitting_log_fitting_side_target_display_curves-010")
    val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_effective_acoustic_parameters-010")
    val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_program_response_display_curves_v2-010")
    val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_program_program_response_v2-010")
    val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_program_program_info-010")
    val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = null,
    @SerialName("fsw_fitting_log_hearing_device_options_volume_quick_sync-010")
    val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>? = null,
    @SerialName("fsw_fitting_log_hearing_device_options_bluetooth-010")
    val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = null,
    @SerialName("fsw_fitting_log_hearing_device_options_tap_control-010")
    val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>? = null,
    @SerialName("fsw_fitting_log_hearing_device_options_volume_control-010")
    val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>? = null,
    @SerialName("fsw_fitting_log_hearing_device_options_button_control-010")
    val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = null,
    @SerialName("fsw_fitting_log_hearing_device_options_acoustic_acknowledgment-010")
    val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = null,
    @SerialName("fsw_fitting_log_hearing_device_options_startup-011")
    val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_fitting_formula-010")
    val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_global_compression-010")
    val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_fitting_mode-010")
    val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_acclimatization-010")
    val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_applied_acoustic_coupling-010")
    val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_occlusion_compensation-010")
    val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_gain_level_v2-010")
    val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_program_sound_recover_2-010")
    val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_program_tinnitus_balance-010")
    val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_program_active_vent-010")
    val fswFittingLogFittingSideConfigurationProgramActiveVent010: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_diagnostics_in_situ_measurement-010")
    val fswFittingLogFittingSideDiagnosticsInSituMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_diagnostics_standard_measurement-010")
    val fswFittingLogFittingSideDiagnosticsStandardMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_diagnostics_abr_measurement-010")
    val fswFittingLogFittingSideDiagnosticsAbrMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_real_ear_measurements_reug-010")
    val fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_real_ear_measurements_feedback_threshold-010")
    val fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_real_ear_measurements_recd-010")
    val fswFittingLogFittingSideRealEarMeasurementsRecd010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_auto_sense_os_motion_sensor_hearing-010")
    val fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_auto_sense_os_program_transition_speed-010")
    val fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_auto_sense_os_speech_in_loud_noise_activation-010")
    val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_program_sound_cleaning_dynamic_noise_cancellation-010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_program_sound_cleaning_whistle_block-010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_program_sound_cleaning_fast_gain_weight-020")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_program_sound_cleaning_echo_block-010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_program_sound_cleaning_sound_relax-010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_program_sound_cleaning_speech_enhancer-010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_program_sound_cleaning_wind_block-010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_program_sound_cleaning_expansion-010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_program_sound_cleaning_noise_block-010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_program_sound_cleaning_beamformer-010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_program_streaming_program_program_activation-010")
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_program_streaming_program_microphone-010")
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010>? = null,
    @SerialName("fsw_fitting_log_fitting_side_configuration_program_streaming_program_adaptive_microphone_behavior-010")
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010>? = null,
) 
{
}
