package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

/**
 * This schema represents a fitting session
 */
@Serializable
data class TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed(
    /**
     * This object contains data identifying the patient and may be used to anonymize a patient's data before storage
     */
    val patient: List<SchemasFswFittingLogPatient010>? = null,

    /**
     * This object contains data about the hearing device
     */
    val hearingDevice: List<SchemasFswFittingLogHearingDevice020>? = null,

    /**
     * This object contains data for hearing device data logging program
     */
    val hearingDeviceDataLoggingProgram: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,

    /**
     * This object contains data about the fitting session
     */
    val fittingSession: List<SchemasFswFittingLogFittingSession010>? = null,

    /**
     * This object contains data about the fitting station
     */
    val fittingStation: List<SchemasFswFittingLogFittingStation010>? = null,

    /**
     * This object contains data about the data logging
     */
    val hearingDeviceDataLogging: List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null,

    /**
     * This object is an independent object containing Content about the effective diagnostics for a given side. E.g. (UDL, ...)
     */
    val effectiveDiagnostics: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null,

    /**
     * This object is an independent object containing Content about the tinnitus balance of  program for a given side. E.g. (Classic...)
     */
    val tinnitusBalance: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null,

    /**
     * This object contains data about the rechargeable hearing device
     */
    val hearingDeviceRechargeable: List<SchemasFswFittingLogHearingDeviceRechargeable020>? = null,

    /**
     * This object contains the Content for the target display curves of a given side.
     */
    val targetDisplayCurves: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = null,

    /**
     * This object contains acoustic parameters that describe the positioning opf the receiver inside the ear INA
     */
    val effectiveAcousticParameters: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = null,

    /**
     * This object is an independent object containing Content about the program response display curves for a given side
     */
    val programResponseDisplayCurves: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = null,

    /**
     * This object is an independent object containing Content about the program response for a given side, i.e. INA matrix data of input and output levels (doesn't include the maximum output)
     */
    val programProgramResponse: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = null,

    /**
     * Information about a program, including: program name, default program delivery and default program sensitivity
     */
    val programProgramInfo: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = null,

    /**
     * This object is an independent object containing Content about the volume Quick sync for a given side.
     */
    val volumeQuickSync: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>? = null,

    /**
     * This object is an independent object containing Content about the options for Bluetooth wireless communication, e.g. SpeedUp feature
     */
    val bluetooth: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = null,

    /**
     * This object is an independent object containing Content about the options for tap control for a given side. E.g. (SwipeWave, ...)
     */
    val tapControl: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>? = null,

    /**
     * This object is an independent object containing Content about the options for volume control for a given side. E.g. (ReverseVolumeOrder, ...)
     */
    val volumeControl: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>? = null,

    /**
     * This object is an independent object containing Content about the button control for a given side, e.g. SingleButtonControlMode, DoubleButtonControlMode
     */
    val buttonControl: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = null,

    /**
     * This object is an independent object containing Content about the Acoustic Acknow  ledgements for a given side.
     */
    val acousticAcknowledgment: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = null,

    /**
     * This object is an independent object containing Content about the Startup options (Auto Start and auto program on) for a given side.
     */
    val startup: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>? = null,

    /**
     * This object is an independent object containing Content about the fitting formula of a given side. E.g. (Camfit, ...)
     */
    val fittingFormula: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? = null,

    /**
     * This object is an independent object containing Content about the global compression for a given side. E.g. CompressorSpeed, ...
     */
    val globalCompression: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? = null,

    /**
     * This object is an independent object containing Content about the HearingDevice fitting mode and time
     */
    val fittingMode: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? = null,

    /**
     * This object is an independent object containing Content about the Acclimatization for a given side.
     */
    val acclimatization: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? = null,

    /**
     * This object is an independent object containing Content about the applied acoustic coupling for a given side.
     */
    val appliedAcousticCoupling: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? = null,

    /**
     * This Object contains occlusion compensation settings for given side.
     */
    val occlusionCompensation: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? = null,

    /**
     * This object contains a list of target display curves of a side, which are applied on each memory.
     */
    val gainLevel: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? = null,

    /**
     * This object contains a list of sound recover settings of a side. The SoundRecover settings must be provided for each memory.
     */
    val programSoundRecover: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = null,

    /**
     * This object contains a list of tinnitus balance settings of a side. The TinnitusBalance settings must be provided for each memory.
     */
    val programTinnitusBalance: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = null,

    /**
     * This object contains a list of active vent settings of a side. The ActiveVent settings must be provided for each memory.
     */
    val programActiveVent: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>? = null,

    /**
     * This object is an independent object containing Content about the InSitu Measurement for a given side.
     */
    val inSituMeasurement: List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>? = null,

    /**
     * This object is an independent object containing Content about the standard Measurement tone and content for a given side.
     */
    val standardMeasurement: List<SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010>? = null,

    /**
     * This object is an independent object containing Content about the abr Measurement tone and content for a given side.
     */
    val abrMeasurement: List<SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010>? = null,

    /**
     * This object is an independent object containing Content about the REUG of a given side.
     */
    val reug: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>? = null,

    /**
     * This object is an independent object containing Content about the feedback threshold of a given side.
     */
    val feedbackThreshold: List<SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010>? = null,

    /**
     * This object is an independent object containing Content about the RECD of a given side.
     */
    val recd: List<SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010>? = null,

    /**
     * This Object contains MotionSensor hearing setting for given side.
     */
    val motionSensorHearing: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010>? = null,

    /**
     * This Object contains ProgramTransitionSpeed setting for given side.
     */
    val programTransitionSpeed: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010>? = null,

    /**
     * This Object contains SpeechInLoudNoiseActivation for given side.
     */
    val speechInLoudNoiseActivation: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010>? = null,

    /**
     * This object contains the settings of the noise cancellation feature of the sound cleaning feature.
     */
    val dynamicNoiseCancellation: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010>? = null,

    /**
     * This object contains feedback suppressor related data for a given side through the fitting session.
     */
    val whistleBlock: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010>? = null,

    /**
     * This object contains gain weight setting for the Sound Cleaning feature
     */
    val fastGainWeight: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020>? = null,

    /**
     * This object contains the settings of the EchoBlock feature of the sound cleaning feature.
     */
    val echoBlock: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010>? = null,

    /**
     * This object contains the settings of the sound relax feature of the sound cleaning feature.
     */
    val soundRelax: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010>? = null,

    /**
     * This object contains the settings of the speech enhancer feature of the sound cleaning feature.
     */
    val speechEnhancer: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010>? = null,

    /**
     * This object contains the settings of the wind noise cancellation feature of the sound cleaning feature.
     */
    val windBlock: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010>? = null,

    /**
     * This object contains the settings of the expansion feature of the sound cleaning feature.
     */
    val expansion: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010>? = null,

    /**
     * This object contains the settings of the noise cancellation feature of the sound cleaning feature.
     */
    val noiseBlock: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010>? = null,

    /**
     * This object contains the settings of the beamformer feature of the sound cleaning feature.
     */
    val beamformer: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010>? = null,

    /**
     * Configuration of program activation for a given side.
     */
    val programActivation: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010>? = null,

    /**
     * This object contains configuration details of a microphone.
     */
    val microphone: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010>? = null,

    /**
     * This object contains a list with 11 indices, one for each program. Each value is calculated as follows: 0 = Unchanged 1 = True (the difference between TVolume constantview Zoom and Mid is. less  than or equal to 5) 2 = False (the difference between TVol  ume constant  view Zoom and Mid is greater than 5) The default array is given below. "adaptiveMicBehavior":{"state":0,"valueArray":[0,0,0,0,0,0,0,0,0,0,0]}}
     */
    val adaptiveMicrophoneBehavior: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010>? = null,
)
