package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

/*
 * Schema components that other models name as property types, but whose generated files are not in
 * the tree. Nothing reads or builds their contents, so they carry no properties: each one encodes
 * as an empty JSON object and decoding skips unknown keys only when the Json instance allows it.
 */

@Serializable
class ComponentsHSResultsDbHL010

@Serializable
class ComponentsFswGainModelKneepoints010

@Serializable
class ComponentsHSListeningSituations010

@Serializable
class AudiogramDbHl

@Serializable
class Measurement1

@Serializable
class Measurement

@Serializable
class OptionsOneToTenRating

@Serializable
class ComponentsFswResponseCurvesV2010

@Serializable
class AgeAnswer

@Serializable
class SnowplowPayload

@Serializable
class SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010ActiveVent

@Serializable
class ProgramTransitionLogTableEntryProgramTransitionLogTableEntryData

@Serializable
class ExceptionLogTableEntryExceptionLogTableEntryData

@Serializable
class EventLogTableEntryEventLogTableEntryData

@Serializable
class EventLogTableEntry1EventLogTableEntryData

@Serializable
class ComponentsTypesMdrAge010

@Serializable
class ComponentsHSResultsMonauralValidationLevels010

@Serializable
class ComponentsHSResultsMonaural4TonesAPMLevels010

@Serializable
class ComponentsHSHearingQuestionsValidation010
