/*
 * Declares a kotlinx.serialization model that maps one payload object onto Kotlin properties. The
 * payload's keys are dotted strings with version suffixes, such as "fswFittingLog.patient.010" or
 * "fswFittingLog.fittingSideConfigurationGainLevel.v2.010". Each property holds an optional list
 * of its own schema type, and the generated serializer hands every list element to that type's
 * serializer. The class has no logic or shared state: an instance is built by decoding or by the
 * constructor, then read or copied. Each key is fixed by @SerialName, so renaming a Kotlin
 * property leaves the wire format unchanged, but editing a key string changes it.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every constructor parameter defaults to null, so decoding accepts input that omits any or all
 * keys, and an explicit null is accepted as well; an empty object decodes to an instance whose
 * properties are all null. Null and an empty list stay distinct: with Json's default settings
 * (encodeDefaults off), a null property is left out of the output, while an empty list is written
 * as []. A Json instance with default settings throws on keys not listed here unless
 * ignoreUnknownKeys is enabled. The generated equals compares the lists element by element.
 */
@Serializable
public data class TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed(

    @SerialName("fswFittingLog.patient.010")
    val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>? = null,

    @SerialName("fswFittingLog.hearingDevice.020")
    val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>? = null,

    @SerialName("fswFittingLog.hearingDeviceDataLoggingProgram.010")
    val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,

    @SerialName("fswFittingLog.fittingSession.010")
    val fswFittingLogFittingSession010: List<SchemasFswFittingLogFittingSession010>? = null,

    @SerialName("fswFittingLog.fittingStation.010")
    val fswFittingLogFittingStation010: List<SchemasFswFittingLogFittingStation010>? = null,

    @SerialName("fswFittingLog.hearingDeviceDataLogging.010")
    val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null,

    @SerialName("fswFittingLog.fittingSideEffectiveDiagnostics.010")
    val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationTinnitusBalance.010")
    val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null,

    @SerialName("fswFittingLog.hearingDeviceRechargeable.020")
    val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>? = null,

    @SerialName("fswFittingLog.fittingSideTargetDisplayCurves.010")
    val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = null,

    @SerialName("fswFittingLog.fittingSideEffectiveAcousticParameters.010")
    val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = null,

    @SerialName("fswFittingLog.fittingSideProgramResponseDisplayCurves.v2.010")
    val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = null,

    @SerialName("fswFittingLog.fittingSideProgramProgramResponse.v2.010")
    val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = null,

    @SerialName("fswFittingLog.fittingSideProgramProgramInfo.010")
    val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = null,

    @SerialName("fswFittingLog.hearingDeviceOptionsVolumeQuickSync.010")
    val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>? = null,

    @SerialName("fswFittingLog.hearingDeviceOptionsBluetooth.010")
    val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = null,

    @SerialName("fswFittingLog.hearingDeviceOptionsTapControl.010")
    val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>? = null,

    @SerialName("fswFittingLog.hearingDeviceOptionsVolumeControl.010")
    val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>? = null,

    @SerialName("fswFittingLog.hearingDeviceOptionsButtonControl.010")
    val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = null,

    @SerialName("fswFittingLog.hearingDeviceOptionsAcousticAcknowledgment.010")
    val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = null,

    @SerialName("fswFittingLog.hearingDeviceOptionsStartup.011")
    val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationFittingFormula.010")
    val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationGlobalCompression.010")
    val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationFittingMode.010")
    val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationAcclimatization.010")
    val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationAppliedAcousticCoupling.010")
    val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationOcclusionCompensation.010")
    val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationGainLevel.v2.010")
    val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationProgramSoundRecover2.010")
    val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationProgramTinnitusBalance.010")
    val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationProgramActiveVent.010")
    val fswFittingLogFittingSideConfigurationProgramActiveVent010: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>? = null,

    @SerialName("fswFittingLog.fittingSideDiagnosticsInSituMeasurement.010")
    val fswFittingLogFittingSideDiagnosticsInSituMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>? = null,

    @SerialName("fswFittingLog.fittingSideDiagnosticsStandardMeasurement.010")
    val fswFittingLogFittingSideDiagnosticsStandardMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010>? = null,

    @SerialName("fswFittingLog.fittingSideDiagnosticsAbrMeasurement.010")
    val fswFittingLogFittingSideDiagnosticsAbrMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010>? = null,

    @SerialName("fswFittingLog.fittingSideRealEarMeasurementsReug.010")
    val fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>? = null,

    @SerialName("fswFittingLog.fittingSideRealEarMeasurementsFeedbackThreshold.010")
    val fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010>? = null,

    @SerialName("fswFittingLog.fittingSideRealEarMeasurementsRecd.010")
    val fswFittingLogFittingSideRealEarMeasurementsRecd010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationAutoSenseOsMotionSensorHearing.010")
    val fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationAutoSenseOsProgramTransitionSpeed.010")
    val fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation.010")
    val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation.010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationProgramSoundCleaningWhistleBlock.010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationProgramSoundCleaningFastGainWeight.020")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationProgramSoundCleaningEchoBlock.010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationProgramSoundCleaningSoundRelax.010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationProgramSoundCleaningSpeechEnhancer.010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationProgramSoundCleaningWindBlock.010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationProgramSoundCleaningExpansion.010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationProgramSoundCleaningNoiseBlock.010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationProgramSoundCleaningBeamformer.010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationProgramStreamingProgramProgramActivation.010")
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationProgramStreamingProgramMicrophone.010")
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010>? = null,

    @SerialName("fswFittingLog.fittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior.010")
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010>? = null,

)
