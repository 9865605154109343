/*
 * Holds one JSON object in which each key is a slash-separated record path ending in a version,
 * and each value is an array of records of the matching schema class. The whole class is one data
 * class: kotlinx.serialization generates its serializer, which maps every JSON key to one property
 * through its SerialName. When decoding, any key that is missing leaves its property null. Callers
 * read the lists they need and must handle null for each one, since nothing here requires any key
 * to be present.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names follow the JSON key with slashes and dots removed, so "Startup/0.1.1" becomes the
 * suffix Startup011 and "0.2.0" becomes 020. Two keys end in TinnitusBalance, one under
 * FittingSideConfiguration and one under FittingSideConfigurationProgram, and they map to separate
 * properties with separate element types. With a default Json instance, encodeDefaults is false,
 * so properties left at null are left out of the output. An empty list is not the default value,
 * so it is written as []. That difference matters to any reader that treats an absent key apart
 * from an empty array.
 */
@Serializable
data class UseCaseMdrPmsScenarioFeatureUsage(
  @SerialName("Fsw/FittingLog/HearingDeviceRechargeable/0.2.0")
  val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>? = null,
  @SerialName("Fsw/FittingLog/Patient/0.1.0")
  val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>? = null,
  @SerialName("Fsw/FittingLog/HearingDevice/0.2.0")
  val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>? = null,
  @SerialName("Fsw/FittingLog/HearingDeviceDataLoggingProgram/0.1.0")
  val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,
  @SerialName("Fsw/FittingLog/FittingSession/0.1.0")
  val fswFittingLogFittingSession010: List<SchemasFswFittingLogFittingSession010>? = null,
  @SerialName("Fsw/FittingLog/FittingStation/0.1.0")
  val fswFittingLogFittingStation010: List<SchemasFswFittingLogFittingStation010>? = null,
  @SerialName("Fsw/FittingLog/HearingDeviceDataLogging/0.1.0")
  val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null,
  @SerialName("Fsw/FittingLog/FittingSide/TargetDisplayCurves/0.1.0")
  val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = null,
  @SerialName("Fsw/FittingLog/FittingSide/EffectiveDiagnostics/0.1.0")
  val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null,
  @SerialName("Fsw/FittingLog/FittingSide/EffectiveAcousticParameters/0.1.0")
  val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = null,
  @SerialName("Fsw/FittingLog/FittingSideProgram/ResponseDisplayCurvesV2/0.1.0")
  val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = null,
  @SerialName("Fsw/FittingLog/FittingSideProgram/ProgramResponseV2/0.1.0")
  val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = null,
  @SerialName("Fsw/FittingLog/FittingSideProgram/ProgramInfo/0.1.0")
  val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = null,
  @SerialName("Fsw/FittingLog/HearingDeviceOptions/VolumeQuickSync/0.1.0")
  val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>? = null,
  @SerialName("Fsw/FittingLog/HearingDeviceOptions/Bluetooth/0.1.0")
  val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = null,
  @SerialName("Fsw/FittingLog/HearingDeviceOptions/TapControl/0.1.0")
  val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>? = null,
  @SerialName("Fsw/FittingLog/HearingDeviceOptions/VolumeControl/0.1.0")
  val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>? = null,
  @SerialName("Fsw/FittingLog/HearingDeviceOptions/ButtonControl/0.1.0")
  val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = null,
  @SerialName("Fsw/FittingLog/HearingDeviceOptions/AcousticAcknowledgment/0.1.0")
  val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = null,
  @SerialName("Fsw/FittingLog/HearingDeviceOptions/Startup/0.1.1")
  val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>? = null,
  @SerialName("Fsw/FittingLog/FittingSideConfiguration/FittingFormula/0.1.0")
  val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? = null,
  @SerialName("Fsw/FittingLog/FittingSideConfiguration/GlobalCompression/0.1.0")
  val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? = null,
  @SerialName("Fsw/FittingLog/FittingSideConfiguration/FittingMode/0.1.0")
  val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? = null,
  @SerialName("Fsw/FittingLog/FittingSideConfiguration/Acclimatization/0.1.0")
  val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? = null,
  @SerialName("Fsw/FittingLog/FittingSideConfiguration/AppliedAcousticCoupling/0.1.0")
  val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? = null,
  @SerialName("Fsw/FittingLog/FittingSideConfiguration/TinnitusBalance/0.1.0")
  val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null,
  @SerialName("Fsw/FittingLog/FittingSideConfiguration/OcclusionCompensation/0.1.0")
  val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? = null,
  @SerialName("Fsw/FittingLog/FittingSideConfiguration/GainLevelV2/0.1.0")
  val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? = null,
  @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundRecover2/0.1.0")
  val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = null,
  @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/TinnitusBalance/0.1.0")
  val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = null,
)
