/*
 * Holds a set of optional lists of schema objects, each under its own versioned JSON key, so the
 * data can be converted to and from JSON with kotlinx.serialization. Each @SerialName keeps the
 * wire key, such as "fswFittingLogHearingDevice_0_2_0", separate from the Kotlin name, which drops
 * the underscores between the version digits. Every property is a nullable list that defaults to
 * null. An instance can therefore be built with no arguments, and a JSON object may leave out any
 * of the keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialization plugin builds the serializer from this class, so each element type must have a
 * serializer too. If a key is absent, its default of null is used. An empty array is kept as an
 * empty list, so absent and empty stay distinct. For example, {"fswFittingLogPatient_0_1_0": []}
 * gives an empty fswFittingLogPatient010 and leaves every other property null. Renaming a Kotlin
 * property keeps the JSON format, but editing a SerialName string stops existing payloads from
 * matching. A new property needs a default so that older input still decodes.
 */
@Serializable

data class UseCaseMdrPmsScenarioFeatureUsage(

    @SerialName(value = "fswFittingLogHearingDeviceRechargeable_0_2_0")
    val fswFittingLogHearingDeviceRechargeable020: kotlin.collections.List<SchemasFswFittingLogHearingDeviceRechargeable020>? = null,

    @SerialName(value = "fswFittingLogPatient_0_1_0")
    val fswFittingLogPatient010: kotlin.collections.List<SchemasFswFittingLogPatient010>? = null,

    @SerialName(value = "fswFittingLogHearingDevice_0_2_0")
    val fswFittingLogHearingDevice020: kotlin.collections.List<SchemasFswFittingLogHearingDevice020>? = null,

    @SerialName(value = "fswFittingLogHearingDeviceDataLoggingProgram_0_1_0")
    val fswFittingLogHearingDeviceDataLoggingProgram010: kotlin.collections.List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,

    @SerialName(value = "fswFittingLogFittingSession_0_1_0")
    val fswFittingLogFittingSession010: kotlin.collections.List<SchemasFswFittingLogFittingSession010>? = null,

    @SerialName(value = "fswFittingLogFittingStation_0_1_0")
    val fswFittingLogFittingStation010: kotlin.collections.List<SchemasFswFittingLogFittingStation010>? = null,

    @SerialName(value = "fswFittingLogHearingDeviceDataLogging_0_1_0")
    val fswFittingLogHearingDeviceDataLogging010: kotlin.collections.List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null,

    @SerialName(value = "fswFittingLogFittingSideTargetDisplayCurves_0_1_0")
    val fswFittingLogFittingSideTargetDisplayCurves010: kotlin.collections.List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = null,

    @SerialName(value = "fswFittingLogFittingSideEffectiveDiagnostics_0_1_0")
    val fswFittingLogFittingSideEffectiveDiagnostics010: kotlin.collections.List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null,

    @SerialName(value = "fswFittingLogFittingSideEffectiveAcousticParameters_0_1_0")
    val fswFittingLogFittingSideEffectiveAcousticParameters010: kotlin.collections.List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = null,

    @SerialName(value = "fswFittingLogFittingSideProgramResponseDisplayCurves_v2_0_1_0")
    val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: kotlin.collections.List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = null,

    @SerialName(value = "fswFittingLogFittingSideProgramProgramResponse_v2_0_1_0")
    val fswFittingLogFittingSideProgramProgramResponseV2010: kotlin.collections.List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = null,

    @SerialName(value = "fswFittingLogFittingSideProgramProgramInfo_0_1_0")
    val fswFittingLogFittingSideProgramProgramInfo010: kotlin.collections.List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = null,

    @SerialName(value = "fswFittingLogHearingDeviceOptionsVolumeQuickSync_0_1_0")
    val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: kotlin.collections.List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>? = null,

    @SerialName(value = "fswFittingLogHearingDeviceOptionsBluetooth_0_1_0")
    val fswFittingLogHearingDeviceOptionsBluetooth010: kotlin.collections.List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = null,

    @SerialName(value = "fswFittingLogHearingDeviceOptionsTapControl_0_1_0")
    val fswFittingLogHearingDeviceOptionsTapControl010: kotlin.collections.List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>? = null,

    @SerialName(value = "fswFittingLogHearingDeviceOptionsVolumeControl_0_1_0")
    val fswFittingLogHearingDeviceOptionsVolumeControl010: kotlin.collections.List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>? = null,

    @SerialName(value = "fswFittingLogHearingDeviceOptionsButtonControl_0_1_0")
    val fswFittingLogHearingDeviceOptionsButtonControl010: kotlin.collections.List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = null,

    @SerialName(value = "fswFittingLogHearingDeviceOptionsAcousticAcknowledgment_0_1_0")
    val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: kotlin.collections.List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = null,

    @SerialName(value = "fswFittingLogHearingDeviceOptionsStartup_0_1_1")
    val fswFittingLogHearingDeviceOptionsStartup011: kotlin.collections.List<SchemasFswFittingLogHearingDeviceOptionsStartup011>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationFittingFormula_0_1_0")
    val fswFittingLogFittingSideConfigurationFittingFormula010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationGlobalCompression_0_1_0")
    val fswFittingLogFittingSideConfigurationGlobalCompression010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationFittingMode_0_1_0")
    val fswFittingLogFittingSideConfigurationFittingMode010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationAcclimatization_0_1_0")
    val fswFittingLogFittingSideConfigurationAcclimatization010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationAppliedAcousticCoupling_0_1_0")
    val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationTinnitusBalance_0_1_0")
    val fswFittingLogFittingSideConfigurationTinnitusBalance010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationOcclusionCompensation_0_1_0")
    val fswFittingLogFittingSideConfigurationOcclusionCompensation010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationGainLevel_v2_0_1_0")
    val fswFittingLogFittingSideConfigurationGainLevelV2010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationProgramSoundRecover2_0_1_0")
    val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationProgramTinnitusBalance_0_1_0")
    val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationProgramActiveVent_0_1_0")
    val fswFittingLogFittingSideConfigurationProgramActiveVent010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>? = null,

    @SerialName(value = "fswFittingLogFittingSideDiagnosticsInSituMeasurement_0_1_0")
    val fswFittingLogFittingSideDiagnosticsInSituMeasurement010: kotlin.collections.List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>? = null,

    @SerialName(value = "fswFittingLogFittingSideDiagnosticsStandardMeasurement_0_1_0")
    val fswFittingLogFittingSideDiagnosticsStandardMeasurement010: kotlin.collections.List<SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010>? = null,

    @SerialName(value = "fswFittingLogFittingSideDiagnosticsAbrMeasurement_0_1_0")
    val fswFittingLogFittingSideDiagnosticsAbrMeasurement010: kotlin.collections.List<SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010>? = null,

    @SerialName(value = "fswFittingLogFittingSideRealEarMeasurementsReug_0_1_0")
    val fswFittingLogFittingSideRealEarMeasurementsReug010: kotlin.collections.List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>? = null,

    @SerialName(value = "fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold_0_1_0")
    val fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010: kotlin.collections.List<SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010>? = null,

    @SerialName(value = "fswFittingLogFittingSideRealEarMeasurementsRecd_0_1_0")
    val fswFittingLogFittingSideRealEarMeasurementsRecd010: kotlin.collections.List<SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing_0_1_0")
    val fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed_0_1_0")
    val fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation_0_1_0")
    val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation_0_1_0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock_0_1_0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight_0_2_0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock_0_1_0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax_0_1_0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer_0_1_0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock_0_1_0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion_0_1_0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock_0_1_0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer_0_1_0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation_0_1_0")
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone_0_1_0")
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior_0_1_0")
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010>? = null,

    )
