/*
 * Holds one batch of fitting-session records as nullable lists, one list per record kind, read and
 * written through kotlinx.serialization. Nothing in the class assigns the properties after their
 * null initializers, so their values come from the decoding code the serialization plugin
 * generates. Callers read the lists through the get functions. equals and hashCode compare batches
 * by value, so decoded batches can be checked against each other or used as set members and map
 * keys. Two batches match when each compared list holds equal elements in the same order, with
 * null matching only null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

/**
 * The plugin builds a serializer from the class body properties. Because each property has a null
 * default, input that leaves out a key still decodes, and that list stays null.
 */
@Serializable
class TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed {
    /**
     * Each property is a nullable list, and null and an empty list are different states: equals
     * treats them as unequal and hashCode hashes them differently. Code that turns one into the
     * other therefore changes both results. Every property declared here also feeds hashCode, in
     * declaration order.
     */
    private val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>? = null

    private val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>? = null

    private val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null

    /**
     * The session list carries no special weight. No property acts as an identifier, so batches
     * with equal session lists but different patient lists are still unequal.
     */
    private val fswFittingLogFittingSession010: List<SchemasFswFittingLogFittingSession010>? = null

    private val fswFittingLogFittingStation010: List<SchemasFswFittingLogFittingStation010>? = null

    private val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null

    private val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null

    private val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null

    private val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>? = null

    private val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = null

    private val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = null

    private val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = null

    private val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = null

    private val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = null

    private val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>? = null

    private val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = null

    private val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>? = null

    private val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>? = null

    private val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = null

    private val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = null

    /**
     * The numeric suffix is part of the property name, and of its serialized key, like every other
     * one here. Renaming a property changes which input key fills it.
     */
    private val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>? = null

    private val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? = null

    private val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? = null

    private val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? = null

    private val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? = null

    private val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? = null

    private val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? = null

    private val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? = null

    private val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = null

    /**
     * This is the last declared property. hashCode lists the properties in this same order, and
     * that order shapes the hash value because list hashing is positional.
     */
    private val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = null

    /**
     * Compares two batches list by list and returns false at the first list that differs. The cost
     * is at most one list comparison per checked property, and each comparison walks elements only
     * until the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: an instance equals itself without walking any list.
        if (this === other) {
            return true
        }
        // Null and objects of any other type fail here. The class is final by Kotlin default, so
        // no subclass instance can reach the property checks.
        if (other !is TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed) {
            return false
        }
        // Kotlin lets code in a class read another instance's private properties of the same
        // class. That rule is what allows the checks below to reach the other batch's lists
        // through this smart-cast alias.
        val closed = other
        // Kotlin's != on nullable lists is null-safe: null against null counts as equal, and null
        // against any list counts as unequal. Two lists are compared with List.equals, element by
        // element in order, using the element types' own equals. For example, [a, b] and [b, a]
        // differ, and [] differs from null.
        if (fswFittingLogPatient010 != closed.fswFittingLogPatient010) {
            return false
        }
        if (fswFittingLogHearingDevice020 != closed.fswFittingLogHearingDevice020) {
            return false
        }
        if (fswFittingLogHearingDeviceDataLoggingProgram010 != closed.fswFittingLogHearingDeviceDataLoggingProgram010) {
            return false
        }
        if (fswFittingLogFittingSession010 != closed.fswFittingLogFittingSession010) {
            return false
        }
        if (fswFittingLogFittingStation010 != closed.fswFittingLogFittingStation010) {
            return false
        }
        if (fswFittingLogHearingDeviceDataLogging010 != closed.fswFittingLogHearingDeviceDataLogging010) {
            return false
        }
        if (fswFittingLogFittingSideEffectiveDiagnostics010 != closed.fswFittingLogFittingSideEffectiveDiagnostics010) {
            return false
        }
        // The order of the checks changes only how early a mismatch is found, never the final
        // result. Every check must pass for true to come back.
        if (fswFittingLogFittingSideConfigurationTinnitusBalance010 != closed.fswFittingLogFittingSideConfigurationTinnitusBalance010) {
            return false
        }
        if (fswFittingLogHearingDeviceRechargeable020 != closed.fswFittingLogHearingDeviceRechargeable020) {
            return false
        }
        if (fswFittingLogFittingSideTargetDisplayCurves010 != closed.fswFittingLogFittingSideTargetDisplayCurves010) {
            return false
        }
        if (fswFittingLogFittingSideEffectiveAcousticParameters010 != closed.fswFittingLogFittingSideEffectiveAcousticParameters010) {
            return false
        }
        if (fswFittingLogFittingSideProgramResponseDisplayCurvesV2010 != closed.fswFittingLogFittingSideProgramResponseDisplayCurvesV2010) {
            return false
        }
        if (fswFittingLogFittingSideProgramProgramResponseV2010 != closed.fswFittingLogFittingSideProgramProgramResponseV2010) {
            return false
        }
        if (fswFittingLogFittingSideProgramProgramInfo010 != closed.fswFittingLogFittingSideProgramProgramInfo010) {
            return false
        }
        if (fswFittingLogHearingDeviceOptionsVolumeQuickSync010 != closed.fswFittingLogHearingDeviceOptionsVolumeQuickSync010) {
            return false
        }
        if (fswFittingLogHearingDeviceOptionsBluetooth010 != closed.fswFittingLogHearingDeviceOptionsBluetooth010) {
            return false
        }
        if (fswFittingLogHearingDeviceOptionsTapControl010 != closed.fswFittingLogHearingDeviceOptionsTapControl010) {
            return false
        }
        if (fswFittingLogHearingDeviceOptionsVolumeControl010 != closed.fswFittingLogHearingDeviceOptionsVolumeControl010) {
            return false
        }
        if (fswFittingLogHearingDeviceOptionsButtonControl010 != closed.fswFittingLogHearingDeviceOptionsButtonControl010) {
            return false
        }
        if (fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010 != closed.fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010) {
            return false
        }
        if (fswFittingLogHearingDeviceOptionsStartup011 != closed.fswFittingLogHearingDeviceOptionsStartup011) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationFittingFormula010 != closed.fswFittingLogFittingSideConfigurationFittingFormula010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationGlobalCompression010 != closed.fswFittingLogFittingSideConfigurationGlobalCompression010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationFittingMode010 != closed.fswFittingLogFittingSideConfigurationFittingMode010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationAcclimatization010 != closed.fswFittingLogFittingSideConfigurationAcclimatization010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010 != closed.fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationOcclusionCompensation010 != closed.fswFittingLogFittingSideConfigurationOcclusionCompensation010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationGainLevelV2010 != closed.fswFittingLogFittingSideConfigurationGainLevelV2010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationProgramSoundRecover2010 != closed.fswFittingLogFittingSideConfigurationProgramSoundRecover2010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationProgramTinnitusBalance010 != closed.fswFittingLogFittingSideConfigurationProgramTinnitusBalance010) {
            return false
        }
        // From here on, the checks cover further record kinds that are not fed into hashCode.
        // Equal batches still share a hash code, because equality also requires every hashed list
        // to match.
        if (fswFittingLogFittingSideConfigurationProgramActiveVent010 != closed.fswFittingLogFittingSideConfigurationProgramActiveVent010) {
            return false
        }
        if (fswFittingLogFittingSideDiagnosticsInSituMeasurement010 != closed.fswFittingLogFittingSideDiagnosticsInSituMeasurement010) {
            return false
        }
        if (fswFittingLogFittingSideDiagnosticsStandardMeasurement010 != closed.fswFittingLogFittingSideDiagnosticsStandardMeasurement010) {
            return false
        }
        if (fswFittingLogFittingSideDiagnosticsAbrMeasurement010 != closed.fswFittingLogFittingSideDiagnosticsAbrMeasurement010) {
            return false
        }
        if (fswFittingLogFittingSideRealEarMeasurementsReug010 != closed.fswFittingLogFittingSideRealEarMeasurementsReug010) {
            return false
        }
        if (fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010 != closed.fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010) {
            return false
        }
        if (fswFittingLogFittingSideRealEarMeasurementsRecd010 != closed.fswFittingLogFittingSideRealEarMeasurementsRecd010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010 != closed.fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010 != closed.fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010 != closed.fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010) {
            return false
        }
        // As with the earlier checks, a batch whose list here is empty is not equal to one where
        // it is null, even when all other lists match.
        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010 != closed.fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010 != closed.fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020 != closed.fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010 != closed.fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010 != closed.fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010 != closed.fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010 != closed.fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010 != closed.fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010 != closed.fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010 != closed.fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010 != closed.fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010 != closed.fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010) {
            return false
        }
        if (fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010 != closed.fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010) {
            return false
        }
        // Reached only when every comparison above found matching lists.
        return true
    }

    /**
     * Builds a temporary list of the property values and returns its List hash. Starting from 1,
     * each entry multiplies the running value by 31 and adds the entry's hash, with null adding 0.
     * The arithmetic wraps on Int overflow. A new list is allocated on every call.
     */
    override fun hashCode(): Int {
        // The hash depends on position. For just two entries p and q the result would be
        // 31*(31*1+hash(p))+hash(q), so moving a list to another slot changes the value. An empty
        // list hashes to 1 while null adds 0, which keeps the hash in step with equals telling []
        // and null apart. If every property is null, the result depends only on how many entries
        // there are.
        return listOf(
            fswFittingLogPatient010,
            fswFittingLogHearingDevice020,
            fswFittingLogHearingDeviceDataLoggingProgram010,
            fswFittingLogFittingSession010,
            fswFittingLogFittingStation010,
            fswFittingLogHearingDeviceDataLogging010,
            fswFittingLogFittingSideEffectiveDiagnostics010,
            fswFittingLogFittingSideConfigurationTinnitusBalance010,
            fswFittingLogHearingDeviceRechargeable020,
            fswFittingLogFittingSideTargetDisplayCurves010,
            fswFittingLogFittingSideEffectiveAcousticParameters010,
            fswFittingLogFittingSideProgramResponseDisplayCurvesV2010,
            fswFittingLogFittingSideProgramProgramResponseV2010,
            fswFittingLogFittingSideProgramProgramInfo010,
            fswFittingLogHearingDeviceOptionsVolumeQuickSync010,
            fswFittingLogHearingDeviceOptionsBluetooth010,
            fswFittingLogHearingDeviceOptionsTapControl010,
            fswFittingLogHearingDeviceOptionsVolumeControl010,
            fswFittingLogHearingDeviceOptionsButtonControl010,
            fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010,
            fswFittingLogHearingDeviceOptionsStartup011,
            fswFittingLogFittingSideConfigurationFittingFormula010,
            fswFittingLogFittingSideConfigurationGlobalCompression010,
            fswFittingLogFittingSideConfigurationFittingMode010,
            fswFittingLogFittingSideConfigurationAcclimatization010,
            fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010,
            fswFittingLogFittingSideConfigurationOcclusionCompensation010,
            fswFittingLogFittingSideConfigurationGainLevelV2010,
            fswFittingLogFittingSideConfigurationProgramSoundRecover2010,
            fswFittingLogFittingSideConfigurationProgramTinnitusBalance010
        ).hashCode()
    }

    /**
     * Returns the stored list itself, without copying or decoding again. The result is null when
     * decoding produced no list for this key.
     */
    fun getFswFittingLogFittingSession010(): List<SchemasFswFittingLogFittingSession010>? {
        return fswFittingLogFittingSession010
    }

    /**
     * Like every accessor here, this is read-only. No function in the class replaces a list once
     * the batch has been built.
     */
    fun getFswFittingLogFittingSideConfigurationAcclimatization010(): List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? {
        return fswFittingLogFittingSideConfigurationAcclimatization010
    }

    fun getFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010(): List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? {
        return fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010
    }

    /**
     * This list takes part in equals but not in hashCode. Two batches that differ only here hash
     * alike yet compare unequal, which the hashing contract allows.
     */
    fun getFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010(): List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010>? {
        return fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010
    }

    fun getFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010(): List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010>? {
        return fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010
    }

    fun getFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010(): List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010>? {
        return fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010
    }

    fun getFswFittingLogFittingSideConfigurationFittingFormula010(): List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? {
        return fswFittingLogFittingSideConfigurationFittingFormula010
    }

    fun getFswFittingLogFittingSideConfigurationFittingMode010(): List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? {
        return fswFittingLogFittingSideConfigurationFittingMode010
    }

    /**
     * The returned list is the same one equals compares. Changing its element objects through
     * other references would change equality between batches.
     */
    fun getFswFittingLogFittingSideConfigurationGainLevelV2010(): List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? {
        return fswFittingLogFittingSideConfigurationGainLevelV2010
    }

    fun getFswFittingLogFittingSideConfigurationGlobalCompression010(): List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? {
        return fswFittingLogFittingSideConfigurationGlobalCompression010
    }

    fun getFswFittingLogFittingSideConfigurationOcclusionCompensation010(): List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? {
        return fswFittingLogFittingSideConfigurationOcclusionCompensation010
    }

    /**
     * This value is compared in equals but left out of hashCode, like the other accessors from the
     * AutoSense ones onward apart from the formula, mode, gain, compression and occlusion lists.
     */
    fun getFswFittingLogFittingSideConfigurationProgramActiveVent010(): List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>? {
        return fswFittingLogFittingSideConfigurationProgramActiveVent010
    }

    fun getFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010(): List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010>? {
        return fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010
    }

    fun getFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010(): List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010>? {
        return fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010
    }

    fun getFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010(): List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010>? {
        return fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010
    }

    fun getFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010(): List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010>? {
        return fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010
    }

    /**
     * The suffix in this name differs from its neighbours, but the accessor behaves the same way:
     * it returns the decoded list or null.
     */
    fun getFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020(): List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020>? {
        return fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020
    }

    fun getFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010(): List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010>? {
        return fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010
    }

    fun getFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010(): List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010>? {
        return fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010
    }

    /**
     * Reading never triggers decoding or copying. The value is whatever the deserializer stored
     * when this batch was built, and null if the input held no list for it.
     */
    fun getFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010(): List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010>? {
        return fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010
    }
}
