/*
 * Builds a UseCaseMdrPmsScenarioFeatureUsage from a kotlinx.serialization Decoder, reading 53
 * properties that are each a nullable List decoded through a ListSerializer over that slot's own
 * element serializer. The nested $serializer object opens the structure and then takes one of two
 * paths. If the decoder promises sequential order, it reads indexes 0 to 52 straight through.
 * Otherwise it loops over whatever indexes the decoder reports, in any order, and leaves
 * unmentioned slots null. Both paths fill two Int presence masks, with bits 0–31 of the first for
 * indexes 0–31 and bits 0–20 of the second for indexes 32–52. The structure is closed before the
 * masks, the 53 values and a final null are passed to the class constructor.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer

@Serializable
class UseCaseMdrPmsScenarioFeatureUsage {
    // Generated deserialization code, which reads the 53 list fields from a decoder.
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = ReplaceWith(expression = "", imports = []))
    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    object `$serializer` : GeneratedSerializer<UseCaseMdrPmsScenarioFeatureUsage> {

        /**
         * Reads one instance by calling the decoder in a fixed order: beginStructure, then
         * decodeSequentially, then element reads (with decodeElementIndex on the loop path), then
         * endStructure. An exception from an element serializer or from an unknown index
         * propagates at once, so endStructure is never called and no instance is built. On the
         * loop path, an input structure with no elements gives an instance whose 53 lists are all
         * null and whose two masks are both 0.
         */
        override fun deserialize(decoder: Decoder): UseCaseMdrPmsScenarioFeatureUsage {
            // Presence mask for indexes 0 to 31, where bit n is set when element n was read. It is
            // declared without a value and assigned exactly once in each branch, which satisfies
            // Kotlin's definite-assignment rule before the constructor call at the end.
            val bitMask0: Int
            // Presence mask for indexes 32 to 52, stored at bit (index − 32), so only bits 0 to 20
            // are ever used. For example, index 40 maps to bit 8, which has value 256.
            val bitMask1: Int
            // These 53 locals follow the same order as element indexes 0 to 52 and as the
            // constructor arguments at the end. Adding or removing a slot means changing four
            // places together: the local, its sequential read, its loop case with the right mask
            // and bit, and its position in the constructor call.
            var hearingDeviceRechargeable: List<SchemasFswFittingLogHearingDeviceRechargeable020>?
            var patient: List<SchemasFswFittingLogPatient010>?
            var hearingDevice: List<SchemasFswFittingLogHearingDevice020>?
            var hearingDeviceDataLoggingProgram: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>?
            var fittingSession: List<SchemasFswFittingLogFittingSession010>?
            var fittingStation: List<SchemasFswFittingLogFittingStation010>?
            var hearingDeviceDataLogging: List<SchemasFswFittingLogHearingDeviceDataLogging010>?
            var fittingSideTargetDisplayCurves: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>?
            var fittingSideEffectiveProgramDiagnostics: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>?
            var fittingSideEffectiveProgramAcousticParameters: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>?
            var fittingSideProgramResponseDisplayCurves: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>?
            var fittingSideProgramResponse: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>?
            var fittingSideProgram: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>?
            var hearingDeviceOptionsVolumeControlQuickSync: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>?
            var hearingDeviceOptionsBluetooth: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>?
            var hearingDeviceOptionsTapControl: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>?
            var hearingDeviceOptionsVolumeControl: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>?
            var hearingDeviceOptionsButtonControl: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>?
            var hearingDeviceOptionsAcousticAcknowledgment: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>?
            var hearingDeviceOptionsStartUpOptions: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>?
            var fittingSideConfigurationFittingFormula: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>?
            var fittingSideConfigurationGlobalCompression: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>?
            var fittingSideConfigurationFittingMode: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>?
            var fittingSideConfigurationAcclimatization: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>?
            var fittingSideConfigurationAcousticCoupling: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>?
            var fittingSideConfigurationTinnitusBalance: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>?
            var fittingSideConfigurationOcclusionCompensation: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>?
            var fittingSideConfigurationGainLevel: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>?
            var fittingSideConfigurationProgramSoundRecover: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>?
            var fittingSideConfigurationProgramTinnitusBalance: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>?
            var fittingSideConfigurationProgramActiveVent: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>?
            var fittingSideDiagnosticsInSituMeasurement: List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>?
            var fittingSideDiagnosticsStandardMeasurement: List<SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010>?
            var fittingSideDiagnosticsAbrMeasurement: List<SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010>?
            var fittingSideRealEarMeasurementsReug: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>?
            var fittingSideRealEarMeasurementsFeedbackThreshold: List<SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010>?
            var fittingSideRealEarMeasurementsRecd: List<SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010>?
            var fittingSideConfigurationAutoSenseOsMotionSensorHearing: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010>?
            var fittingSideConfigurationAutoSenseOsProgramTransitionSpeed: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010>?
            var fittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010>?
            var fittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010>?
            var fittingSideConfigurationProgramSoundCleaningWhistleBlock: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010>?
            var fittingSideConfigurationProgramSoundCleaningFastGainWeight: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020>?
            var fittingSideConfigurationProgramSoundCleaningEchoBlock: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010>?
            var fittingSideConfigurationProgramSoundCleaningSoundRelax: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010>?
            var fittingSideConfigurationProgramSoundCleaningSpeechEnhancer: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010>?
            var fittingSideConfigurationProgramSoundCleaningWindBlock: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010>?
            var fittingSideConfigurationProgramSoundCleaningSoundEnhancerAndExpansionAmbiGator: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010>?
            var fittingSideConfigurationProgramSoundCleaningNoiseBlock: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010>?
            var fittingSideConfigurationProgramSoundCleaningBeamformer: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010>?
            var fittingSideConfigurationProgramStreamingProgramProgramActivation: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010>?
            var fittingSideConfigurationProgramStreamingProgramMicrophone: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010>?
            var fittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010>?
            val compositeDecoder = decoder.beginStructure(descriptor)
            // The structure was opened on the previous line with this class's descriptor, and that
            // same descriptor is passed to every element call so that indexes resolve against it.
            // decodeSequentially returns true only for decoders that promise to deliver every
            // element once, in index order. In that case the code reads indexes 0 to 52 directly
            // and never calls decodeElementIndex.
            if (compositeDecoder.decodeSequentially()) {
                // Sequential reads pass null as the previous value because nothing has been read
                // for the slot yet. decodeNullableSerializableElement returns null when the input
                // holds null at this element, and otherwise returns the list built by
                // ListSerializer from the element serializer given here.
                hearingDeviceRechargeable = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ListSerializer(SchemasFswFittingLogHearingDeviceRechargeable020.serializer()), null)
                // The index argument has to be this property's position in the descriptor. Because
                // the order is fixed on this path, element 1 is requested immediately after
                // element 0, and a shifted index would read one slot's data with another slot's
                // serializer.
                patient = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, ListSerializer(SchemasFswFittingLogPatient010.serializer()), null)
                hearingDevice = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, ListSerializer(SchemasFswFittingLogHearingDevice020.serializer()), null)
                hearingDeviceDataLoggingProgram = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, ListSerializer(SchemasFswFittingLogHearingDeviceDataLoggingProgram010.serializer()), null)
                fittingSession = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, ListSerializer(SchemasFswFittingLogFittingSession010.serializer()), null)
                fittingStation = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, ListSerializer(SchemasFswFittingLogFittingStation010.serializer()), null)
                // Index 6 is read with the serializer of
                // SchemasFswFittingLogHearingDeviceDataLogging010. Each index pairs with exactly
                // one element serializer, and the same pairing is repeated in the loop case for
                // that index below.
                hearingDeviceDataLogging = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, ListSerializer(SchemasFswFittingLogHearingDeviceDataLogging010.serializer()), null)
                fittingSideTargetDisplayCurves = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, ListSerializer(SchemasFswFittingLogFittingSideTargetDisplayCurves010.serializer()), null)
                fittingSideEffectiveProgramDiagnostics = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, ListSerializer(SchemasFswFittingLogFittingSideEffectiveDiagnostics010.serializer()), null)
                fittingSideEffectiveProgramAcousticParameters = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, ListSerializer(SchemasFswFittingLogFittingSideEffectiveAcousticParameters010.serializer()), null)
                fittingSideProgramResponseDisplayCurves = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, ListSerializer(SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010.serializer()), null)
                fittingSideProgramResponse = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, ListSerializer(SchemasFswFittingLogFittingSideProgramProgramResponseV2010.serializer()), null)
                // Index 12 still falls inside the first mask. On this path no bit is set per read;
                // instead, the masks are filled in one step after index 52.
                fittingSideProgram = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, ListSerializer(SchemasFswFittingLogFittingSideProgramProgramInfo010.serializer()), null)
                hearingDeviceOptionsVolumeControlQuickSync = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, ListSerializer(SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010.serializer()), null)
                hearingDeviceOptionsBluetooth = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, ListSerializer(SchemasFswFittingLogHearingDeviceOptionsBluetooth010.serializer()), null)
                hearingDeviceOptionsTapControl = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, ListSerializer(SchemasFswFittingLogHearingDeviceOptionsTapControl010.serializer()), null)
                hearingDeviceOptionsVolumeControl = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, ListSerializer(SchemasFswFittingLogHearingDeviceOptionsVolumeControl010.serializer()), null)
                hearingDeviceOptionsButtonControl = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, ListSerializer(SchemasFswFittingLogHearingDeviceOptionsButtonControl010.serializer()), null)
                hearingDeviceOptionsAcousticAcknowledgment = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, ListSerializer(SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010.serializer()), null)
                // Index 19 uses the serializer of
                // SchemasFswFittingLogHearingDeviceOptionsStartup011. The element serializer at an
                // index must match the one in that index's loop case, or the two paths would
                // decode the same input into different types.
                hearingDeviceOptionsStartUpOptions = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, ListSerializer(SchemasFswFittingLogHearingDeviceOptionsStartup011.serializer()), null)
                fittingSideConfigurationFittingFormula = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, ListSerializer(SchemasFswFittingLogFittingSideConfigurationFittingFormula010.serializer()), null)
                fittingSideConfigurationGlobalCompression = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, ListSerializer(SchemasFswFittingLogFittingSideConfigurationGlobalCompression010.serializer()), null)
                fittingSideConfigurationFittingMode = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, ListSerializer(SchemasFswFittingLogFittingSideConfigurationFittingMode010.serializer()), null)
                fittingSideConfigurationAcclimatization = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, ListSerializer(SchemasFswFittingLogFittingSideConfigurationAcclimatization010.serializer()), null)
                fittingSideConfigurationAcousticCoupling = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, ListSerializer(SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010.serializer()), null)
                fittingSideConfigurationTinnitusBalance = compositeDecoder.decodeNullableSerializableElement(descriptor, 25, ListSerializer(SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010.serializer()), null)
                fittingSideConfigurationOcclusionCompensation = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, ListSerializer(SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010.serializer()), null)
                fittingSideConfigurationGainLevel = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, ListSerializer(SchemasFswFittingLogFittingSideConfigurationGainLevelV2010.serializer()), null)
                fittingSideConfigurationProgramSoundRecover = compositeDecoder.decodeNullableSerializableElement(descriptor, 28, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010.serializer()), null)
                fittingSideConfigurationProgramTinnitusBalance = compositeDecoder.decodeNullableSerializableElement(descriptor, 29, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010.serializer()), null)
                fittingSideConfigurationProgramActiveVent = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010.serializer()), null)
                // Index 31 is the last slot recorded in the first mask. After the reads, the
                // all-ones value of bitMask0 covers it together with indexes 0 to 30.
                fittingSideDiagnosticsInSituMeasurement = compositeDecoder.decodeNullableSerializableElement(descriptor, 31, ListSerializer(SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010.serializer()), null)
                // Index 32 is the first slot recorded in the second mask, at bit 0. On this path
                // that bit comes from the constant 0x001FFFFF set after the reads.
                fittingSideDiagnosticsStandardMeasurement = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, ListSerializer(SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010.serializer()), null)
                fittingSideDiagnosticsAbrMeasurement = compositeDecoder.decodeNullableSerializableElement(descriptor, 33, ListSerializer(SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010.serializer()), null)
                fittingSideRealEarMeasurementsReug = compositeDecoder.decodeNullableSerializableElement(descriptor, 34, ListSerializer(SchemasFswFittingLogFittingSideRealEarMeasurementsReug010.serializer()), null)
                fittingSideRealEarMeasurementsFeedbackThreshold = compositeDecoder.decodeNullableSerializableElement(descriptor, 35, ListSerializer(SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010.serializer()), null)
                fittingSideRealEarMeasurementsRecd = compositeDecoder.decodeNullableSerializableElement(descriptor, 36, ListSerializer(SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010.serializer()), null)
                fittingSideConfigurationAutoSenseOsMotionSensorHearing = compositeDecoder.decodeNullableSerializableElement(descriptor, 37, ListSerializer(SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010.serializer()), null)
                fittingSideConfigurationAutoSenseOsProgramTransitionSpeed = compositeDecoder.decodeNullableSerializableElement(descriptor, 38, ListSerializer(SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010.serializer()), null)
                fittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation = compositeDecoder.decodeNullableSerializableElement(descriptor, 39, ListSerializer(SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010.serializer()), null)
                fittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation = compositeDecoder.decodeNullableSerializableElement(descriptor, 40, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010.serializer()), null)
                fittingSideConfigurationProgramSoundCleaningWhistleBlock = compositeDecoder.decodeNullableSerializableElement(descriptor, 41, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010.serializer()), null)
                // Index 42 corresponds to bit 42 − 32 = 10 of the second mask. Its element
                // serializer, like the one at index 2, has a type name ending in 020 rather than
                // 010.
                fittingSideConfigurationProgramSoundCleaningFastGainWeight = compositeDecoder.decodeNullableSerializableElement(descriptor, 42, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020.serializer()), null)
                fittingSideConfigurationProgramSoundCleaningEchoBlock = compositeDecoder.decodeNullableSerializableElement(descriptor, 43, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010.serializer()), null)
                fittingSideConfigurationProgramSoundCleaningSoundRelax = compositeDecoder.decodeNullableSerializableElement(descriptor, 44, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010.serializer()), null)
                fittingSideConfigurationProgramSoundCleaningSpeechEnhancer = compositeDecoder.decodeNullableSerializableElement(descriptor, 45, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010.serializer()), null)
                fittingSideConfigurationProgramSoundCleaningWindBlock = compositeDecoder.decodeNullableSerializableElement(descriptor, 46, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010.serializer()), null)
                // For index 47, the property name and the element type name differ. What is
                // decoded depends only on the serializer passed here, not on the local's name.
                fittingSideConfigurationProgramSoundCleaningSoundEnhancerAndExpansionAmbiGator = compositeDecoder.decodeNullableSerializableElement(descriptor, 47, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010.serializer()), null)
                fittingSideConfigurationProgramSoundCleaningNoiseBlock = compositeDecoder.decodeNullableSerializableElement(descriptor, 48, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010.serializer()), null)
                fittingSideConfigurationProgramSoundCleaningBeamformer = compositeDecoder.decodeNullableSerializableElement(descriptor, 49, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010.serializer()), null)
                fittingSideConfigurationProgramStreamingProgramProgramActivation = compositeDecoder.decodeNullableSerializableElement(descriptor, 50, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010.serializer()), null)
                fittingSideConfigurationProgramStreamingProgramMicrophone = compositeDecoder.decodeNullableSerializableElement(descriptor, 51, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010.serializer()), null)
                // Index 52 is the final element. Once it returns, the sequential path has consumed
                // every element index the code handles and moves straight to setting the masks,
                // with no DECODE_DONE check.
                fittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior = compositeDecoder.decodeNullableSerializableElement(descriptor, 52, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010.serializer()), null)
                // All 53 slots were read, so every bit is marked present. 0xFFFFFFFF is a Long
                // literal equal to 4294967295, and toInt keeps its low 32 bits, giving the Int −1
                // with bits 0 to 31 all set, one for each of indexes 0 to 31.
                bitMask0 = 0xFFFFFFFF.toInt()
                // 0x001FFFFF equals 2^21 − 1 = 2097151, which sets bits 0 to 20 and covers the 21
                // indexes 32 to 52 (32 + 21 = 53). The same value results on the loop path when
                // all of indexes 32 to 52 are present.
                bitMask1 = 0x001FFFFF
            } else {
                // On the loop path every slot starts as null. An element the input never mentions
                // therefore stays null, and each slot has a value to pass as the previous value on
                // its first read.
                hearingDeviceRechargeable = null
                patient = null
                hearingDevice = null
                hearingDeviceDataLoggingProgram = null
                fittingSession = null
                fittingStation = null
                hearingDeviceDataLogging = null
                fittingSideTargetDisplayCurves = null
                fittingSideEffectiveProgramDiagnostics = null
                fittingSideEffectiveProgramAcousticParameters = null
                fittingSideProgramResponseDisplayCurves = null
                fittingSideProgramResponse = null
                // These null resets only give each local a starting value. Whether a slot was
                // actually seen is tracked separately by the loop masks, so a null here says
                // nothing about presence.
                fittingSideProgram = null
                hearingDeviceOptionsVolumeControlQuickSync = null
                hearingDeviceOptionsBluetooth = null
                hearingDeviceOptionsTapControl = null
                hearingDeviceOptionsVolumeControl = null
                hearingDeviceOptionsButtonControl = null
                hearingDeviceOptionsAcousticAcknowledgment = null
                hearingDeviceOptionsStartUpOptions = null
                fittingSideConfigurationFittingFormula = null
                fittingSideConfigurationGlobalCompression = null
                fittingSideConfigurationFittingMode = null
                fittingSideConfigurationAcclimatization = null
                fittingSideConfigurationAcousticCoupling = null
                fittingSideConfigurationTinnitusBalance = null
                fittingSideConfigurationOcclusionCompensation = null
                fittingSideConfigurationGainLevel = null
                fittingSideConfigurationProgramSoundRecover = null
                fittingSideConfigurationProgramTinnitusBalance = null
                fittingSideConfigurationProgramActiveVent = null
                // Indexes 31 and 32 sit on either side of the mask boundary, but both slots are
                // reset to null in the same way.
                fittingSideDiagnosticsInSituMeasurement = null
                fittingSideDiagnosticsStandardMeasurement = null
                fittingSideDiagnosticsAbrMeasurement = null
                fittingSideRealEarMeasurementsReug = null
                fittingSideRealEarMeasurementsFeedbackThreshold = null
                fittingSideRealEarMeasurementsRecd = null
                fittingSideConfigurationAutoSenseOsMotionSensorHearing = null
                fittingSideConfigurationAutoSenseOsProgramTransitionSpeed = null
                fittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation = null
                fittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation = null
                fittingSideConfigurationProgramSoundCleaningWhistleBlock = null
                fittingSideConfigurationProgramSoundCleaningFastGainWeight = null
                fittingSideConfigurationProgramSoundCleaningEchoBlock = null
                fittingSideConfigurationProgramSoundCleaningSoundRelax = null
                fittingSideConfigurationProgramSoundCleaningSpeechEnhancer = null
                fittingSideConfigurationProgramSoundCleaningWindBlock = null
                fittingSideConfigurationProgramSoundCleaningSoundEnhancerAndExpansionAmbiGator = null
                fittingSideConfigurationProgramSoundCleaningNoiseBlock = null
                fittingSideConfigurationProgramSoundCleaningBeamformer = null
                fittingSideConfigurationProgramStreamingProgramProgramActivation = null
                fittingSideConfigurationProgramStreamingProgramMicrophone = null
                // This is the last of the 53 resets. From here on every local is definitely
                // assigned, even if the loop below never reads a single element.
                fittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior = null
                // The loop runs while done is true. Only the DECODE_DONE case sets it to false, so
                // the loop ends exactly when the decoder reports that no elements remain.
                var done = true
                // The loop mask starts with no bits set. Each case ORs in its own bit, so after
                // the loop a bit is set only for an index the decoder actually returned.
                var bitMask0NI = 0x00000000
                // The second loop mask also starts at zero. It receives bits 0 to 20 only from
                // cases 32 to 52, so it never has a bit above 20.
                var bitMask1NI = 0x00000000
                // Element order here is whatever the input provides. For an input with indexes 5
                // and then 2, case 5 runs first and case 2 second, and the loop ends with
                // bitMask0NI = 0b100100 = 36 and bitMask1NI = 0.
                while (done) {
                    // decodeElementIndex returns the index of the next element present in the
                    // input, or CompositeDecoder.DECODE_DONE once the structure has no more
                    // elements. The returned value decides which single branch runs next.
                    val index = compositeDecoder.decodeElementIndex(descriptor)
                    // Indexes 0 to 31 set bit index in bitMask0NI, and indexes 32 to 52 set bit
                    // (index − 32) in bitMask1NI. Each branch reads its element before setting its
                    // bit, so a read that throws leaves that bit clear.
                    when (index) {
                        // Unlike the sequential path, the loop passes the local's current value as
                        // the previous value. On a first occurrence that is the null set above. If
                        // the input repeats this element, the list serializer receives the list
                        // already read and the bit is set again with no further change to the
                        // mask.
                        0 -> {
                            hearingDeviceRechargeable = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ListSerializer(SchemasFswFittingLogHearingDeviceRechargeable020.serializer()), hearingDeviceRechargeable)
                            // 1 shl 0 is 1, so reading index 0 sets the lowest bit of bitMask0NI.
                            bitMask0NI = bitMask0NI or (1 shl 0)
                        }
                        1 -> {
                            patient = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, ListSerializer(SchemasFswFittingLogPatient010.serializer()), patient)
                            // 1 shl 1 is 2. An input holding only elements 0 and 1 ends the loop
                            // with bitMask0NI = 3 and bitMask1NI = 0.
                            bitMask0NI = bitMask0NI or (1 shl 1)
                        }
                        2 -> {
                            hearingDevice = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, ListSerializer(SchemasFswFittingLogHearingDevice020.serializer()), hearingDevice)
                            bitMask0NI = bitMask0NI or (1 shl 2)
                        }
                        3 -> {
                            hearingDeviceDataLoggingProgram = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, ListSerializer(SchemasFswFittingLogHearingDeviceDataLoggingProgram010.serializer()), hearingDeviceDataLoggingProgram)
                            bitMask0NI = bitMask0NI or (1 shl 3)
                        }
                        // Index 4 sets 1 shl 4 = 16. The shift amount in every case equals the
                        // case label for indexes 0 to 31.
                        4 -> {
                            fittingSession = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, ListSerializer(SchemasFswFittingLogFittingSession010.serializer()), fittingSession)
                            bitMask0NI = bitMask0NI or (1 shl 4)
                        }
                        5 -> {
                            fittingStation = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, ListSerializer(SchemasFswFittingLogFittingStation010.serializer()), fittingStation)
                            bitMask0NI = bitMask0NI or (1 shl 5)
                        }
                        6 -> {
                            hearingDeviceDataLogging = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, ListSerializer(SchemasFswFittingLogHearingDeviceDataLogging010.serializer()), hearingDeviceDataLogging)
                            bitMask0NI = bitMask0NI or (1 shl 6)
                        }
                        7 -> {
                            fittingSideTargetDisplayCurves = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, ListSerializer(SchemasFswFittingLogFittingSideTargetDisplayCurves010.serializer()), fittingSideTargetDisplayCurves)
                            bitMask0NI = bitMask0NI or (1 shl 7)
                        }
                        8 -> {
                            fittingSideEffectiveProgramDiagnostics = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, ListSerializer(SchemasFswFittingLogFittingSideEffectiveDiagnostics010.serializer()), fittingSideEffectiveProgramDiagnostics)
                            bitMask0NI = bitMask0NI or (1 shl 8)
                        }
                        // Index 9 sets 1 shl 9 = 512. A present element whose value is null still
                        // sets its bit, because the bit records that the element was read, not
                        // that the value was non-null.
                        9 -> {
                            fittingSideEffectiveProgramAcousticParameters = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, ListSerializer(SchemasFswFittingLogFittingSideEffectiveAcousticParameters010.serializer()), fittingSideEffectiveProgramAcousticParameters)
                            bitMask0NI = bitMask0NI or (1 shl 9)
                        }
                        10 -> {
                            fittingSideProgramResponseDisplayCurves = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, ListSerializer(SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010.serializer()), fittingSideProgramResponseDisplayCurves)
                            bitMask0NI = bitMask0NI or (1 shl 10)
                        }
                        11 -> {
                            fittingSideProgramResponse = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, ListSerializer(SchemasFswFittingLogFittingSideProgramProgramResponseV2010.serializer()), fittingSideProgramResponse)
                            bitMask0NI = bitMask0NI or (1 shl 11)
                        }
                        12 -> {
                            fittingSideProgram = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, ListSerializer(SchemasFswFittingLogFittingSideProgramProgramInfo010.serializer()), fittingSideProgram)
                            bitMask0NI = bitMask0NI or (1 shl 12)
                        }
                        // Index 13 sets 1 shl 13 = 8192. From the shown code, each index owns a
                        // distinct bit, so no two slots can mark each other present.
                        13 -> {
                            hearingDeviceOptionsVolumeControlQuickSync = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, ListSerializer(SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010.serializer()), hearingDeviceOptionsVolumeControlQuickSync)
                            bitMask0NI = bitMask0NI or (1 shl 13)
                        }
                        14 -> {
                            hearingDeviceOptionsBluetooth = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, ListSerializer(SchemasFswFittingLogHearingDeviceOptionsBluetooth010.serializer()), hearingDeviceOptionsBluetooth)
                            bitMask0NI = bitMask0NI or (1 shl 14)
                        }
                        15 -> {
                            hearingDeviceOptionsTapControl = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, ListSerializer(SchemasFswFittingLogHearingDeviceOptionsTapControl010.serializer()), hearingDeviceOptionsTapControl)
                            bitMask0NI = bitMask0NI or (1 shl 15)
                        }
                        16 -> {
                            hearingDeviceOptionsVolumeControl = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, ListSerializer(SchemasFswFittingLogHearingDeviceOptionsVolumeControl010.serializer()), hearingDeviceOptionsVolumeControl)
                            bitMask0NI = bitMask0NI or (1 shl 16)
                        }
                        17 -> {
                            hearingDeviceOptionsButtonControl = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, ListSerializer(SchemasFswFittingLogHearingDeviceOptionsButtonControl010.serializer()), hearingDeviceOptionsButtonControl)
                            bitMask0NI = bitMask0NI or (1 shl 17)
                        }
                        18 -> {
                            hearingDeviceOptionsAcousticAcknowledgment = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, ListSerializer(SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010.serializer()), hearingDeviceOptionsAcousticAcknowledgment)
                            bitMask0NI = bitMask0NI or (1 shl 18)
                        }
                        19 -> {
                            hearingDeviceOptionsStartUpOptions = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, ListSerializer(SchemasFswFittingLogHearingDeviceOptionsStartup011.serializer()), hearingDeviceOptionsStartUpOptions)
                            bitMask0NI = bitMask0NI or (1 shl 19)
                        }
                        // Index 20 sets 1 shl 20 = 1048576, which is halfway through the first
                        // mask.
                        20 -> {
                            fittingSideConfigurationFittingFormula = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, ListSerializer(SchemasFswFittingLogFittingSideConfigurationFittingFormula010.serializer()), fittingSideConfigurationFittingFormula)
                            bitMask0NI = bitMask0NI or (1 shl 20)
                        }
                        21 -> {
                            fittingSideConfigurationGlobalCompression = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, ListSerializer(SchemasFswFittingLogFittingSideConfigurationGlobalCompression010.serializer()), fittingSideConfigurationGlobalCompression)
                            bitMask0NI = bitMask0NI or (1 shl 21)
                        }
                        22 -> {
                            fittingSideConfigurationFittingMode = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, ListSerializer(SchemasFswFittingLogFittingSideConfigurationFittingMode010.serializer()), fittingSideConfigurationFittingMode)
                            bitMask0NI = bitMask0NI or (1 shl 22)
                        }
                        23 -> {
                            fittingSideConfigurationAcclimatization = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, ListSerializer(SchemasFswFittingLogFittingSideConfigurationAcclimatization010.serializer()), fittingSideConfigurationAcclimatization)
                            bitMask0NI = bitMask0NI or (1 shl 23)
                        }
                        24 -> {
                            fittingSideConfigurationAcousticCoupling = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, ListSerializer(SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010.serializer()), fittingSideConfigurationAcousticCoupling)
                            bitMask0NI = bitMask0NI or (1 shl 24)
                        }
                        25 -> {
                            fittingSideConfigurationTinnitusBalance = compositeDecoder.decodeNullableSerializableElement(descriptor, 25, ListSerializer(SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010.serializer()), fittingSideConfigurationTinnitusBalance)
                            bitMask0NI = bitMask0NI or (1 shl 25)
                        }
                        26 -> {
                            fittingSideConfigurationOcclusionCompensation = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, ListSerializer(SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010.serializer()), fittingSideConfigurationOcclusionCompensation)
                            bitMask0NI = bitMask0NI or (1 shl 26)
                        }
                        // Index 27 sets 1 shl 27 = 134217728. This slot's element type is named
                        // with V2010, and that serializer must stay the same as at index 27 on the
                        // sequential path.
                        27 -> {
                            fittingSideConfigurationGainLevel = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, ListSerializer(SchemasFswFittingLogFittingSideConfigurationGainLevelV2010.serializer()), fittingSideConfigurationGainLevel)
                            bitMask0NI = bitMask0NI or (1 shl 27)
                        }
                        28 -> {
                            fittingSideConfigurationProgramSoundRecover = compositeDecoder.decodeNullableSerializableElement(descriptor, 28, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010.serializer()), fittingSideConfigurationProgramSoundRecover)
                            bitMask0NI = bitMask0NI or (1 shl 28)
                        }
                        29 -> {
                            fittingSideConfigurationProgramTinnitusBalance = compositeDecoder.decodeNullableSerializableElement(descriptor, 29, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010.serializer()), fittingSideConfigurationProgramTinnitusBalance)
                            bitMask0NI = bitMask0NI or (1 shl 29)
                        }
                        // Index 30 sets 1 shl 30 = 1073741824, the highest positive single-bit
                        // Int.
                        30 -> {
                            fittingSideConfigurationProgramActiveVent = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010.serializer()), fittingSideConfigurationProgramActiveVent)
                            bitMask0NI = bitMask0NI or (1 shl 30)
                        }
                        31 -> {
                            fittingSideDiagnosticsInSituMeasurement = compositeDecoder.decodeNullableSerializableElement(descriptor, 31, ListSerializer(SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010.serializer()), fittingSideDiagnosticsInSituMeasurement)
                            // 1 shl 31 sets the sign bit, so the mask becomes negative; it equals
                            // Int.MIN_VALUE when index 31 is the only one present. The mask is
                            // read as a set of bits, so its sign has no meaning. With all of
                            // indexes 0 to 31 present, the value is −1, the same as on the
                            // sequential path.
                            bitMask0NI = bitMask0NI or (1 shl 31)
                        }
                        // Index 32 is the first that does not fit in the 32 bits of bitMask0NI, so
                        // from this case onward the second mask is updated.
                        32 -> {
                            fittingSideDiagnosticsStandardMeasurement = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, ListSerializer(SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010.serializer()), fittingSideDiagnosticsStandardMeasurement)
                            // Index 32 maps to bit 0 of bitMask1NI, which has value 1. Shifting by
                            // 32 on an Int would use the shift amount modulo 32, which is why the
                            // second mask restarts at bit 0.
                            bitMask1NI = bitMask1NI or (1 shl 0)
                        }
                        33 -> {
                            fittingSideDiagnosticsAbrMeasurement = compositeDecoder.decodeNullableSerializableElement(descriptor, 33, ListSerializer(SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010.serializer()), fittingSideDiagnosticsAbrMeasurement)
                            bitMask1NI = bitMask1NI or (1 shl 1)
                        }
                        34 -> {
                            fittingSideRealEarMeasurementsReug = compositeDecoder.decodeNullableSerializableElement(descriptor, 34, ListSerializer(SchemasFswFittingLogFittingSideRealEarMeasurementsReug010.serializer()), fittingSideRealEarMeasurementsReug)
                            bitMask1NI = bitMask1NI or (1 shl 2)
                        }
                        35 -> {
                            fittingSideRealEarMeasurementsFeedbackThreshold = compositeDecoder.decodeNullableSerializableElement(descriptor, 35, ListSerializer(SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010.serializer()), fittingSideRealEarMeasurementsFeedbackThreshold)
                            // 35 − 32 = 3, so 1 shl 3 = 8 marks index 35 in the second mask.
                            bitMask1NI = bitMask1NI or (1 shl 3)
                        }
                        36 -> {
                            fittingSideRealEarMeasurementsRecd = compositeDecoder.decodeNullableSerializableElement(descriptor, 36, ListSerializer(SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010.serializer()), fittingSideRealEarMeasurementsRecd)
                            bitMask1NI = bitMask1NI or (1 shl 4)
                        }
                        // Index 37 sets bit 5 of the second mask, value 32. An input with only
                        // indexes 33 and 37 ends with bitMask0NI = 0 and bitMask1NI = 2 + 32 = 34.
                        37 -> {
                            fittingSideConfigurationAutoSenseOsMotionSensorHearing = compositeDecoder.decodeNullableSerializableElement(descriptor, 37, ListSerializer(SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010.serializer()), fittingSideConfigurationAutoSenseOsMotionSensorHearing)
                            bitMask1NI = bitMask1NI or (1 shl 5)
                        }
                        38 -> {
                            fittingSideConfigurationAutoSenseOsProgramTransitionSpeed = compositeDecoder.decodeNullableSerializableElement(descriptor, 38, ListSerializer(SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010.serializer()), fittingSideConfigurationAutoSenseOsProgramTransitionSpeed)
                            bitMask1NI = bitMask1NI or (1 shl 6)
                        }
                        39 -> {
                            fittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation = compositeDecoder.decodeNullableSerializableElement(descriptor, 39, ListSerializer(SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010.serializer()), fittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation)
                            bitMask1NI = bitMask1NI or (1 shl 7)
                        }
                        40 -> {
                            fittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation = compositeDecoder.decodeNullableSerializableElement(descriptor, 40, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010.serializer()), fittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation)
                            bitMask1NI = bitMask1NI or (1 shl 8)
                        }
                        41 -> {
                            fittingSideConfigurationProgramSoundCleaningWhistleBlock = compositeDecoder.decodeNullableSerializableElement(descriptor, 41, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010.serializer()), fittingSideConfigurationProgramSoundCleaningWhistleBlock)
                            bitMask1NI = bitMask1NI or (1 shl 9)
                        }
                        42 -> {
                            fittingSideConfigurationProgramSoundCleaningFastGainWeight = compositeDecoder.decodeNullableSerializableElement(descriptor, 42, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020.serializer()), fittingSideConfigurationProgramSoundCleaningFastGainWeight)
                            // 42 − 32 = 10, so index 42 sets bit value 1024 in the second mask.
                            bitMask1NI = bitMask1NI or (1 shl 10)
                        }
                        43 -> {
                            fittingSideConfigurationProgramSoundCleaningEchoBlock = compositeDecoder.decodeNullableSerializableElement(descriptor, 43, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010.serializer()), fittingSideConfigurationProgramSoundCleaningEchoBlock)
                            bitMask1NI = bitMask1NI or (1 shl 11)
                        }
                        44 -> {
                            fittingSideConfigurationProgramSoundCleaningSoundRelax = compositeDecoder.decodeNullableSerializableElement(descriptor, 44, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010.serializer()), fittingSideConfigurationProgramSoundCleaningSoundRelax)
                            bitMask1NI = bitMask1NI or (1 shl 12)
                        }
                        45 -> {
                            fittingSideConfigurationProgramSoundCleaningSpeechEnhancer = compositeDecoder.decodeNullableSerializableElement(descriptor, 45, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010.serializer()), fittingSideConfigurationProgramSoundCleaningSpeechEnhancer)
                            bitMask1NI = bitMask1NI or (1 shl 13)
                        }
                        46 -> {
                            fittingSideConfigurationProgramSoundCleaningWindBlock = compositeDecoder.decodeNullableSerializableElement(descriptor, 46, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010.serializer()), fittingSideConfigurationProgramSoundCleaningWindBlock)
                            bitMask1NI = bitMask1NI or (1 shl 14)
                        }
                        // The local for index 47 and its element type have different names. The
                        // list is decoded as
                        // SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010
                        // and presence is marked at 47 − 32 = 15, bit value 32768.
                        47 -> {
                            fittingSideConfigurationProgramSoundCleaningSoundEnhancerAndExpansionAmbiGator = compositeDecoder.decodeNullableSerializableElement(descriptor, 47, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010.serializer()), fittingSideConfigurationProgramSoundCleaningSoundEnhancerAndExpansionAmbiGator)
                            bitMask1NI = bitMask1NI or (1 shl 15)
                        }
                        48 -> {
                            fittingSideConfigurationProgramSoundCleaningNoiseBlock = compositeDecoder.decodeNullableSerializableElement(descriptor, 48, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010.serializer()), fittingSideConfigurationProgramSoundCleaningNoiseBlock)
                            bitMask1NI = bitMask1NI or (1 shl 16)
                        }
                        49 -> {
                            fittingSideConfigurationProgramSoundCleaningBeamformer = compositeDecoder.decodeNullableSerializableElement(descriptor, 49, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010.serializer()), fittingSideConfigurationProgramSoundCleaningBeamformer)
                            bitMask1NI = bitMask1NI or (1 shl 17)
                        }
                        // Index 50 sets 1 shl 18 = 262144 in the second mask, since 50 − 32 = 18.
                        50 -> {
                            fittingSideConfigurationProgramStreamingProgramProgramActivation = compositeDecoder.decodeNullableSerializableElement(descriptor, 50, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010.serializer()), fittingSideConfigurationProgramStreamingProgramProgramActivation)
                            bitMask1NI = bitMask1NI or (1 shl 18)
                        }
                        51 -> {
                            fittingSideConfigurationProgramStreamingProgramMicrophone = compositeDecoder.decodeNullableSerializableElement(descriptor, 51, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010.serializer()), fittingSideConfigurationProgramStreamingProgramMicrophone)
                            bitMask1NI = bitMask1NI or (1 shl 19)
                        }
                        // Index 52 is the highest handled element and the last case before loop
                        // termination.
                        52 -> {
                            fittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior = compositeDecoder.decodeNullableSerializableElement(descriptor, 52, ListSerializer(SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010.serializer()), fittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior)
                            // 1 shl 20 is 1048576, or 0x00100000, the top bit of the 0x001FFFFF
                            // value used on the sequential path. With all of indexes 32 to 52
                            // present, bitMask1NI ends equal to that constant.
                            bitMask1NI = bitMask1NI or (1 shl 20)
                        }
                        // DECODE_DONE is the negative constant −1 in CompositeDecoder, so it
                        // cannot collide with a real index. It ends the loop by setting done to
                        // false. Any other value outside 0 to 52 falls to the else branch, which
                        // throws UnknownFieldException carrying that index before endStructure is
                        // reached.
                        CompositeDecoder.DECODE_DONE -> done = false
                        else -> throw UnknownFieldException(index)
                    }
                }
                // The loop masks are copied into the declared vals only here, once each, which
                // completes their assignment on the loop path.
                bitMask0 = bitMask0NI
                // After this assignment, bitMask1 holds only bits 0 to 20, matching the range the
                // sequential path sets.
                bitMask1 = bitMask1NI
            }
            // endStructure closes the structure opened by beginStructure and has to follow the
            // last element read on both paths. A decoder may use this call to check that nothing
            // is left in the structure, so it comes before the instance is built.
            compositeDecoder.endStructure(descriptor)
            // The constructor takes the two masks first, then the 53 lists in index order, then a
            // final null. Sending the masks with the values lets the receiver tell apart, for each
            // index, a list that was present but null (bit set) from one that never appeared (bit
            // clear), even though both arrive here as null.
            return UseCaseMdrPmsScenarioFeatureUsage(
                bitMask0,
                bitMask1,
                hearingDeviceRechargeable,
                patient,
                hearingDevice,
                hearingDeviceDataLoggingProgram,
                fittingSession,
                fittingStation,
                hearingDeviceDataLogging,
                fittingSideTargetDisplayCurves,
                fittingSideEffectiveProgramDiagnostics,
                fittingSideEffectiveProgramAcousticParameters,
                fittingSideProgramResponseDisplayCurves,
                fittingSideProgramResponse,
                fittingSideProgram,
                hearingDeviceOptionsVolumeControlQuickSync,
                hearingDeviceOptionsBluetooth,
                hearingDeviceOptionsTapControl,
                hearingDeviceOptionsVolumeControl,
                hearingDeviceOptionsButtonControl,
                hearingDeviceOptionsAcousticAcknowledgment,
                hearingDeviceOptionsStartUpOptions,
                fittingSideConfigurationFittingFormula,
                fittingSideConfigurationGlobalCompression,
                fittingSideConfigurationFittingMode,
                fittingSideConfigurationAcclimatization,
                fittingSideConfigurationAcousticCoupling,
                fittingSideConfigurationTinnitusBalance,
                fittingSideConfigurationOcclusionCompensation,
                fittingSideConfigurationGainLevel,
                fittingSideConfigurationProgramSoundRecover,
                fittingSideConfigurationProgramTinnitusBalance,
                fittingSideConfigurationProgramActiveVent,
                fittingSideDiagnosticsInSituMeasurement,
                fittingSideDiagnosticsStandardMeasurement,
                fittingSideDiagnosticsAbrMeasurement,
                fittingSideRealEarMeasurementsReug,
                fittingSideRealEarMeasurementsFeedbackThreshold,
                fittingSideRealEarMeasurementsRecd,
                fittingSideConfigurationAutoSenseOsMotionSensorHearing,
                fittingSideConfigurationAutoSenseOsProgramTransitionSpeed,
                fittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation,
                fittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation,
                fittingSideConfigurationProgramSoundCleaningWhistleBlock,
                fittingSideConfigurationProgramSoundCleaningFastGainWeight,
                fittingSideConfigurationProgramSoundCleaningEchoBlock,
                fittingSideConfigurationProgramSoundCleaningSoundRelax,
                fittingSideConfigurationProgramSoundCleaningSpeechEnhancer,
                fittingSideConfigurationProgramSoundCleaningWindBlock,
                fittingSideConfigurationProgramSoundCleaningSoundEnhancerAndExpansionAmbiGator,
                fittingSideConfigurationProgramSoundCleaningNoiseBlock,
                fittingSideConfigurationProgramSoundCleaningBeamformer,
                fittingSideConfigurationProgramStreamingProgramProgramActivation,
                fittingSideConfigurationProgramStreamingProgramMicrophone,
                fittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior,
                null
            )
        }
    }
}
