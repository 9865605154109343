/*
 * Holds one batch of fitting-log records as a serializable value, where each constructor property
 * is an optional list of records of a single schema type and stays null when its key is absent
 * from the input. The kotlinx.serialization plugin builds the serializer from the annotation and
 * uses the property names as the field keys. Being a data class, it gets generated equals, copy,
 * toString and componentN functions from the constructor properties. Only hashCode is written by
 * hand: it folds the hash of each list, in a fixed order, into one Int. Instances keep no state
 * beyond their read-only list references.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

@Serializable
public data class TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed(
    public val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>? = null,
    public val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>? = null,
    public val fswFittingLogHearingDeviceDataLoggingProgram010:
        List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,
    public val fswFittingLogFittingSession010: List<SchemasFswFittingLogFittingSession010>? = null,
    public val fswFittingLogFittingStation010: List<SchemasFswFittingLogFittingStation010>? = null,
    public val fswFittingLogHearingDeviceDataLogging010:
        List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null,
    public val fswFittingLogFittingSideEffectiveDiagnostics010:
        List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null,
    public val fswFittingLogFittingSideConfigurationTinnitusBalance010:
        List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null,
    public val fswFittingLogHearingDeviceRechargeable020:
        List<SchemasFswFittingLogHearingDeviceRechargeable020>? = null,
    public val fswFittingLogFittingSideTargetDisplayCurves010:
        List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = null,
    public val fswFittingLogFittingSideEffectiveAcousticParameters010:
        List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = null,
    public val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010:
        List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = null,
    public val fswFittingLogFittingSideProgramProgramResponseV2010:
        List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = null,
    public val fswFittingLogFittingSideProgramProgramInfo010:
        List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = null,
    public val fswFittingLogHearingDeviceOptionsVolumeQuickSync010:
        List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>? = null,
    public val fswFittingLogHearingDeviceOptionsBluetooth010:
        List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = null,
    public val fswFittingLogHearingDeviceOptionsTapControl010:
        List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>? = null,
    public val fswFittingLogHearingDeviceOptionsVolumeControl010:
        List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>? = null,
    public val fswFittingLogHearingDeviceOptionsButtonControl010:
        List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = null,
    public val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010:
        List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = null,
    public val fswFittingLogHearingDeviceOptionsStartup011:
        List<SchemasFswFittingLogHearingDeviceOptionsStartup011>? = null,
    public val fswFittingLogFittingSideConfigurationFittingFormula010:
        List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? = null,
    public val fswFittingLogFittingSideConfigurationGlobalCompression010:
        List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? = null,
    public val fswFittingLogFittingSideConfigurationFittingMode010:
        List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? = null,
    public val fswFittingLogFittingSideConfigurationAcclimatization010:
        List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? = null,
    public val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010:
        List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? = null,
    public val fswFittingLogFittingSideConfigurationOcclusionCompensation010:
        List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? = null,
    public val fswFittingLogFittingSideConfigurationGainLevelV2010:
        List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? = null,
    public val fswFittingLogFittingSideConfigurationProgramSoundRecover2010:
        List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = null,
    public val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010:
        List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = null,
) {
    // The body keeps the compiler from generating hashCode for this data class, while equals is
    // still generated. Equal instances must hash equally, so each term has to come from a value
    // that equals also compares. The fold is order sensitive: moving the same list to another
    // property changes the result.
    public override fun hashCode(): Int {
        // Seeds the fold with the first list's hash. Null gives 0, but an empty list gives 1 under
        // the java.util.List contract, which is the same distinction equals draws. A list's hash
        // depends on element order and on each element's own hashCode.
        var result = fswFittingLogPatient010?.hashCode() ?: 0
        // Each step multiplies the running value by 31 and adds the next term, so earlier terms
        // are shifted further. Int arithmetic wraps silently on overflow, and no exception is ever
        // thrown here.
        result = 31 * result + (fswFittingLogHearingDevice020?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogHearingDeviceDataLoggingProgram010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSession010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingStation010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogHearingDeviceDataLogging010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideEffectiveDiagnostics010?.hashCode() ?: 0)
        // The elvis operator sits on its own line only for wrapping; the term still falls back to
        // 0 for a null list exactly like the single-line steps.
        result = 31 * result + (fswFittingLogFittingSideConfigurationTinnitusBalance010?.hashCode()
            ?: 0)
        result = 31 * result + (fswFittingLogHearingDeviceRechargeable020?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideTargetDisplayCurves010?.hashCode() ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideEffectiveAcousticParameters010?.hashCode() ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideProgramResponseDisplayCurvesV2010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideProgramProgramResponseV2010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideProgramProgramInfo010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogHearingDeviceOptionsVolumeQuickSync010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogHearingDeviceOptionsBluetooth010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogHearingDeviceOptionsTapControl010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogHearingDeviceOptionsVolumeControl010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogHearingDeviceOptionsButtonControl010?.hashCode() ?: 0)
        result = 31 * result +
            (fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogHearingDeviceOptionsStartup011?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationFittingFormula010?.hashCode()
            ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationGlobalCompression010?.hashCode()
            ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationFittingMode010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationAcclimatization010?.hashCode()
            ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010?.hashCode() ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationOcclusionCompensation010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationGainLevelV2010?.hashCode() ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationProgramSoundRecover2010?.hashCode() ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationProgramTinnitusBalance010?.hashCode() ?: 0)
        // Every remaining step keeps the same 31 * result + term shape, so adding or removing a
        // step shifts the weight of all terms before it and changes every hash value already
        // computed.
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationProgramActiveVent010?.hashCode() ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideDiagnosticsInSituMeasurement010?.hashCode() ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideDiagnosticsStandardMeasurement010?.hashCode() ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideDiagnosticsAbrMeasurement010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideRealEarMeasurementsReug010?.hashCode() ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010?.hashCode() ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideRealEarMeasurementsRecd010?.hashCode() ?: 0)
        // Long names here push the elvis fallback onto a third line, but the arithmetic is
        // unchanged from the shorter steps above.
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010?.hashCode()
                ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010?.hashCode()
                ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010?.hashCode()
                ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010?.hashCode()
                ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010?.hashCode()
                ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020?.hashCode()
                ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010?.hashCode()
                ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010?.hashCode()
                ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010?.hashCode()
                ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010?.hashCode() ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010?.hashCode()
                ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010?.hashCode()
                ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010?.hashCode()
                ?: 0)
        // Worked example near the end of the fold: if every list is null except the last one, and
        // that one is empty, the result is 1. If instead only the list used in this step is empty,
        // this step yields 1, and the final step gives 31 * 1 + 0 = 31.
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010?.hashCode()
                ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010?.hashCode()
                ?: 0)
        result = 31 * result +
            (fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010?.hashCode()
                ?: 0)
        // The returned value may be negative after wrapping. When every term is null, every step
        // adds 0 to 31 * 0, so the result is 0.
        return result
    }
}
