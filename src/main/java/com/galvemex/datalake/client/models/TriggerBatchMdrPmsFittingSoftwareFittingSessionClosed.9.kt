/*
 * Holds one serializable payload of 28 nullable lists, one per kind of fitting-log record, which
 * kotlinx.serialization reads from and writes to a single object keyed by the property names.
 * Every list starts empty, so a key missing from the input leaves an empty list rather than null.
 * An explicit null in the input is still accepted because each list type is nullable. The
 * properties are read-only, so their values come only from deserialization or from the defaults,
 * and readers should treat null and empty alike as no records.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses each property name as its key, with the digit suffix, since no
 * property sets its own serial name; renaming a property therefore changes the format. The class
 * is not a data class, so two instances compare by identity.
 */
@Serializable
public class TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed : Any() {
    /**
     * With default encoder settings, a list still equal to its empty default is left out of the
     * output, so an empty list and an absent key are written the same way, while null is written
     * out as null.
     */
    public val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>? = listOf()

    public val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>? = listOf()

    public val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = listOf()

    public val fswFittingLogFittingStation010: List<SchemasFswFittingLogFittingStation010>? = listOf()

    public val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>? = listOf()

    public val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = listOf()

    public val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = listOf()

    public val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = listOf()

    public val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = listOf()

    /**
     * Keys must match exactly, including the V2 part; with the default Json settings an unknown
     * key makes decoding fail rather than being skipped.
     */
    public val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = listOf()

    public val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = listOf()

    public val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = listOf()

    public val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = listOf()

    public val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = listOf()

    public val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = listOf()

    public val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = listOf()

    public val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = listOf()

    public val fswFittingLogFittingSideDiagnosticsInSituMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>? = listOf()

    public val fswFittingLogFittingSideDiagnosticsStandardMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010>? = listOf()

    public val fswFittingLogFittingSideDiagnosticsAbrMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010>? = listOf()

    public val fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>? = listOf()

    public val fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010>? = listOf()

    public val fswFittingLogFittingSideRealEarMeasurementsRecd010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010>? = listOf()

    public val fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010>? = listOf()

    public val fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010>? = listOf()

    public val fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010>? = listOf()

    public val fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010>? = listOf()

    /**
     * Like the others this list is optional on input; a property added without a default would
     * make its key required, and decoding would fail on payloads that lack it.
     */
    public val fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010>? = listOf()
}
