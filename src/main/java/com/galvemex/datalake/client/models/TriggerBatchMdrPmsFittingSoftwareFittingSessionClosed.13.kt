/*
 * Models one batch payload as a serializable data class in which every property is an optional
 * list of one record schema type. Each list defaults to null, so a payload may carry any subset of
 * them. No property has a @SerialName, so the snake_case names with their version suffixes are
 * also the serialized keys. The nested serializer object mirrors the constructor: childSerializers
 * gives one nullable list serializer per property in declaration order. serialize opens a
 * structure, passes the value and the structure encoder to write$Self, then closes the structure.
 * Adding, removing or reordering a constructor property means making the same change at the same
 * position in childSerializers.
 */
package com.galvemex.datalake.client.models

import kotlin.DeprecationLevel
import kotlin.ReplaceWith

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * A null list is not the same as an empty list. With a Json instance in its default configuration,
 * encodeDefaults is false, so a property still equal to its null default is left out of the
 * output, and a missing key decodes back to null. An empty list is written as [] and read back as
 * an empty list. Data class equality compares every list element by element, so two batches are
 * equal only if each matching pair of lists is both null or holds equal elements in the same
 * order. copy() can replace one list and keep the rest.
 */
@Serializable
public data class TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed(
    public val fitting_log_patient_0_1_0: List<SchemasFswFittingLogPatient010>? = null,
    public val fitting_log_hearing_device_0_2_0: List<SchemasFswFittingLogHearingDevice020>? = null,
    public val fitting_log_hearing_device_data_logging_program_0_1_0: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,
    public val fitting_log_fitting_session_0_1_0: List<SchemasFswFittingLogFittingSession010>? = null,
    public val fitting_log_fitting_station_0_1_0: List<SchemasFswFittingLogFittingStation010>? = null,
    public val fitting_log_hearing_device_data_logging_0_1_0: List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null,
    public val fitting_log_fitting_side_effective_diagnostics_0_1_0: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null,
    public val fitting_log_fitting_side_configuration_tinnitus_balance_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null,
    public val fitting_log_hearing_device_rechargeable_0_2_0: List<SchemasFswFittingLogHearingDeviceRechargeable020>? = null,
    public val fitting_log_fitting_side_target_display_curves_0_1_0: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = null,
    public val fitting_log_fitting_side_effective_acoustic_parameters_0_1_0: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = null,
    public val fitting_log_fitting_side_program_response_display_curves_v2_0_1_0: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = null,
    public val fitting_log_fitting_side_program_program_response_v2_0_1_0: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = null,
    public val fitting_log_fitting_side_program_program_info_0_1_0: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = null,
    public val fitting_log_hearing_device_options_volume_quick_sync_0_1_0: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>? = null,
    public val fitting_log_hearing_device_options_bluetooth_0_1_0: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = null,
    public val fitting_log_hearing_device_options_tap_control_0_1_0: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>? = null,
    public val fitting_log_hearing_device_options_volume_control_0_1_0: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>? = null,
    public val fitting_log_hearing_device_options_button_control_0_1_0: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = null,
    public val fitting_log_hearing_device_options_acoustic_acknowledgment_0_1_0: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = null,
    public val fitting_log_hearing_device_options_startup_0_1_1: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>? = null,
    public val fitting_log_fitting_side_configuration_fitting_formula_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? = null,
    public val fitting_log_fitting_side_configuration_global_compression_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? = null,
    public val fitting_log_fitting_side_configuration_fitting_mode_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? = null,
    public val fitting_log_fitting_side_configuration_acclimatization_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? = null,
    public val fitting_log_fitting_side_configuration_applied_acoustic_coupling_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? = null,
    public val fitting_log_fitting_side_configuration_occlusion_compensation_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? = null,
    public val fitting_log_fitting_side_configuration_gain_level_v2_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? = null,
    public val fitting_log_fitting_side_configuration_program_sound_recover_2_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = null,
    public val fitting_log_fitting_side_configuration_program_tinnitus_balance_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = null,
    public val fitting_log_fitting_side_configuration_program_active_vent_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>? = null,
    public val fitting_log_fitting_side_diagnostics_in_situ_measurement_0_1_0: List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>? = null,
    public val fitting_log_fitting_side_diagnostics_standard_measurement_0_1_0: List<SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010>? = null,
    public val fitting_log_fitting_side_diagnostics_abr_measurement_0_1_0: List<SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010>? = null,
    public val fitting_log_fitting_side_real_ear_measurements_reug_0_1_0: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>? = null,
    public val fitting_log_fitting_side_real_ear_measurements_feedback_threshold_0_1_0: List<SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010>? = null,
    public val fitting_log_fitting_side_real_ear_measurements_recd_0_1_0: List<SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010>? = null,
    public val fitting_log_fitting_side_configuration_auto_sense_os_motion_sensor_hearing_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010>? = null,
    public val fitting_log_fitting_side_configuration_auto_sense_os_program_transition_speed_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010>? = null,
    public val fitting_log_fitting_side_configuration_auto_sense_os_speech_in_loud_noise_activation_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010>? = null,
    public val fitting_log_fitting_side_configuration_program_sound_cleaning_dynamic_noise_cancellation_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010>? = null,
    public val fitting_log_fitting_side_configuration_program_sound_cleaning_whistle_block_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010>? = null,
    public val fitting_log_fitting_side_configuration_program_sound_cleaning_fast_gain_weight_0_2_0: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020>? = null,
    public val fitting_log_fitting_side_configuration_program_sound_cleaning_echo_block_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010>? = null,
    public val fitting_log_fitting_side_configuration_program_sound_cleaning_sound_relax_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010>? = null,
    public val fitting_log_fitting_side_configuration_program_sound_cleaning_speech_enhancer_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010>? = null,
    public val fitting_log_fitting_side_configuration_program_sound_cleaning_wind_block_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010>? = null,
    public val fitting_log_fitting_side_configuration_program_sound_cleaning_expansion_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010>? = null,
    public val fitting_log_fitting_side_configuration_program_sound_cleaning_noise_block_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010>? = null,
    public val fitting_log_fitting_side_configuration_program_sound_cleaning_beamformer_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010>? = null,
    public val fitting_log_fitting_side_configuration_program_streaming_program_program_activation_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010>? = null,
    public val fitting_log_fitting_side_configuration_program_streaming_program_microphone_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010>? = null,
    public val fitting_log_fitting_side_configuration_program_streaming_program_adaptive_microphone_behavior_0_1_0: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010>? = null,
) {
    // Serializer object: writes the class and describes the serializers of its properties.
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = ReplaceWith(
    expression = "",
    imports = [],
    ))
    // The HIDDEN deprecation level makes this object impossible to reference by name from Kotlin
    // source. Callers reach it through the serializer() function of the annotated class, in the
    // same way this file reaches the element types through their own serializer() calls. As a
    // Kotlin object it is a single shared instance with no per-call state, so one instance serves
    // every encode.
    public object `$serializer` : GeneratedSerializer<TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed> {
        override val descriptor: SerialDescriptor = TODO()
        /**
         * The three calls must run in this order. beginStructure returns the CompositeEncoder that
         * every property write needs, and endStructure closes what it opened. For a JSON encoder
         * these calls emit the opening and closing braces of the object. Leaving out endStructure,
         * or writing through the plain encoder after beginStructure, would produce output that is
         * incomplete or malformed.
         */
        public override fun serialize(encoder: Encoder, `value`: TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed) {
            // The descriptor is read once into a local, so the begin call, write$Self and the end
            // call all receive the same descriptor. The encoder uses it to pair the structure's
            // end with its start and to find each element's name by index.
            val serialDesc = descriptor
            val output = encoder.beginStructure(serialDesc)
            // serialize writes no elements itself. All property output goes through write$Self,
            // which receives the value, the CompositeEncoder returned by beginStructure and the
            // descriptor. What gets written, and which properties are skipped, is decided there
            // and not in this method.
            `write$Self`(value, output, serialDesc)
            output.endStructure(serialDesc)
        }

        /**
         * Array position i holds the serializer for constructor property i, so the order here must
         * match the declaration order above. For example: index 0 serializes
         * fitting_log_patient_0_1_0; index 1 is HearingDevice020; index 8 is
         * HearingDeviceRechargeable020; index 20 is the one 0_1_1 type,
         * HearingDeviceOptionsStartup011; index 42 is SoundCleaningFastGainWeight020. The last
         * entry serializes the streaming-program adaptive-microphone list. Each ListSerializer is
         * wrapped in .nullable, so a null property is encoded as an explicit null instead of being
         * handed to the list serializer. The element serializers are not wrapped, which matches
         * the non-null element types of every List declared in the constructor.
         */
        public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                ListSerializer(SchemasFswFittingLogPatient010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogHearingDevice020.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogHearingDeviceDataLoggingProgram010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSession010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingStation010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogHearingDeviceDataLogging010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideEffectiveDiagnostics010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogHearingDeviceRechargeable020.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideTargetDisplayCurves010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideEffectiveAcousticParameters010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideProgramProgramResponseV2010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideProgramProgramInfo010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogHearingDeviceOptionsBluetooth010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogHearingDeviceOptionsTapControl010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogHearingDeviceOptionsVolumeControl010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogHearingDeviceOptionsButtonControl010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogHearingDeviceOptionsStartup011.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationFittingFormula010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationGlobalCompression010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationFittingMode010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationAcclimatization010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationGainLevelV2010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideRealEarMeasurementsReug010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010.serializer()).nullable,
                ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010.serializer()).nullable,
            )

        /**
         * The class declares no type parameters, so there are no type-argument serializers to
         * supply and the array is empty. A generic class would return one serializer here for each
         * type argument, in order.
         */
        public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    }
}
