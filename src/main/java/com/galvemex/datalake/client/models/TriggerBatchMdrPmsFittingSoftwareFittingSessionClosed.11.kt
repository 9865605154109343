package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed(
    /**
     * List of patient log entries.
     **/
    @SerialName("Fsw/FittingLog/Patient/0.1.0")
    private val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>? = null,

    /**
     * List of hearing device log entries.
     **/
    @SerialName("Fsw/FittingLog/HearingDevice/0.2.0")
    private val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>? = null,

    /**
     * List of hearing device data logging program log entries.
     **/
    @SerialName("Fsw/FittingLog/HearingDeviceDataLoggingProgram/0.1.0")
    private val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,

    /**
     * List of fitting session log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSession/0.1.0")
    private val fswFittingLogFittingSession010: List<SchemasFswFittingLogFittingSession010>? = null,

    /**
     * List of fitting station log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingStation/0.1.0")
    private val fswFittingLogFittingStation010: List<SchemasFswFittingLogFittingStation010>? = null,

    /**
     * List of hearing device data logging log entries.
     **/
    @SerialName("Fsw/FittingLog/HearingDeviceDataLogging/0.1.0")
    private val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null,

    /**
     * List of fitting side log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSide/EffectiveDiagnostics/0.1.0")
    private val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null,

    /**
     * List of fitting side configuration log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/TinnitusBalance/0.1.0")
    private val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null,

    /**
     * List of hearing device rechargeable log entries.
     **/
    @SerialName("Fsw/FittingLog/HearingDeviceRechargeable/0.2.0")
    private val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>? = null,

    /**
     * List of fitting side log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSide/TargetDisplayCurves/0.1.0")
    private val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = null,

    /**
     * List of fitting side log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSide/EffectiveAcousticParameters/0.1.0")
    private val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = null,

    /**
     * List of fitting side program log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideProgram/ResponseDisplayCurvesV2/0.1.0")
    private val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = null,

    /**
     * List of fitting side program log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideProgram/ProgramResponseV2/0.1.0")
    private val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = null,

    /**
     * List of fitting side program log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideProgram/ProgramInfo/0.1.0")
    private val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = null,

    /**
     * List of hearing device options log entries.
     **/
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/VolumeQuickSync/0.1.0")
    private val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>? = null,

    /**
     * List of hearing device options log entries.
     **/
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/Bluetooth/0.1.0")
    private val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = null,

    /**
     * List of hearing device options log entries.
     **/
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/TapControl/0.1.0")
    private val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>? = null,

    /**
     * List of hearing device options log entries.
     **/
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/VolumeControl/0.1.0")
    private val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>? = null,

    /**
     * List of hearing device options log entries.
     **/
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/ButtonControl/0.1.0")
    private val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = null,

    /**
     * List of hearing device options log entries.
     **/
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/AcousticAcknowledgment/0.1.0")
    private val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = null,

    /**
     * List of hearing device options log entries.
     **/
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/Startup/0.1.1")
    private val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>? = null,

    /**
     * List of fitting side configuration log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/FittingFormula/0.1.0")
    private val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? = null,

    /**
     * List of fitting side configuration log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/GlobalCompression/0.1.0")
    private val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? = null,

    /**
     * List of fitting side configuration log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/FittingMode/0.1.0")
    private val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? = null,

    /**
     * List of fitting side configuration log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/Acclimatization/0.1.0")
    private val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? = null,

    /**
     * List of fitting side configuration log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/AppliedAcousticCoupling/0.1.0")
    private val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? = null,

    /**
     * List of fitting side configuration log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/OcclusionCompensation/0.1.0")
    private val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? = null,

    /**
     * List of fitting side configuration log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/GainLevelV2/0.1.0")
    private val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? = null,

    /**
     * List of fitting side configuration program log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundRecover2/0.1.0")
    private val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = null,

    /**
     * List of fitting side configuration program log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/TinnitusBalance/0.1.0")
    private val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = null,

    /**
     * List of fitting side configuration program log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/ActiveVent/0.1.0")
    private val fswFittingLogFittingSideConfigurationProgramActiveVent010: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>? = null,

    /**
     * List of fitting side diagnostics log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSide/Diagnostics/InSituMeasurement/0.1.0")
    private val fswFittingLogFittingSideDiagnosticsInSituMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>? = null,

    /**
     * List of fitting side diagnostics log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSide/Diagnostics/StandardMeasurement/0.1.0")
    private val fswFittingLogFittingSideDiagnosticsStandardMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010>? = null,

    /**
     * List of fitting side diagnostics log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSide/Diagnostics/AbrMeasurement/0.1.0")
    private val fswFittingLogFittingSideDiagnosticsAbrMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010>? = null,

    /**
     * List of fitting side real ear measurements log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSide/RealEarMeasurements/Reug/0.1.0")
    private val fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>? = null,

    /**
     * List of fitting side real ear measurements log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSide/RealEarMeasurements/FeedbackThreshold/0.1.0")
    private val fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010>? = null,

    /**
     * List of fitting side real ear measurements log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSide/RealEarMeasurements/Recd/0.1.0")
    private val fswFittingLogFittingSideRealEarMeasurementsRecd010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010>? = null,

    /**
     * List of fitting side auto sense os log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/MotionSensorHearing/0.1.0")
    private val fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010>? = null,

    /**
     * List of fitting side auto sense os log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/ProgramTransitionSpeed/0.1.0")
    private val fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010>? = null,

    /**
     * List of fitting side auto sense os log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/SpeechInLoudNoiseActivation/0.1.0")
    private val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010>? = null,

    /**
     * List of fitting side configuration program sound cleaning log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/DynamicNoiseCancellation/0.1.0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010>? = null,

    /**
     * List of fitting side configuration program sound cleaning log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/WhistleBlock/0.1.0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010>? = null,

    /**
     * List of fitting side configuration program sound cleaning log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/FastGainWeight/0.2.0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020>? = null,

    /**
     * List of fitting side configuration program sound cleaning log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/EchoBlock/0.1.0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010>? = null,

    /**
     * List of fitting side configuration program sound cleaning log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/SoundRelax/0.1.0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010>? = null,

    /**
     * List of fitting side configuration program sound cleaning log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/SpeechEnhancer/0.1.0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010>? = null,

    /**
     * List of fitting side configuration program sound cleaning log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/WindBlock/0.1.0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010>? = null,

    /**
     * List of fitting side configuration program sound cleaning log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/Expansion/0.1.0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010>? = null,

    /**
     * List of fitting side configuration program sound cleaning log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/NoiseBlock/0.1.0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010>? = null,

    /**
     * List of fitting side configuration program sound cleaning log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/Beamformer/0.1.0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010>? = null,

    /**
     * List of fitting side configuration program streaming program log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/ProgramActivation/0.1.0")
    private val fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010>? = null,

    /**
     * List of fitting side configuration program streaming program log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/Microphone/0.1.0")
    private val fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010>? = null,

    /**
     * List of fitting side configuration program streaming program log entries.
     **/
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/AdaptiveMicrophoneBehavior/0.1.0")
    private val fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010>? = null
) {
}
