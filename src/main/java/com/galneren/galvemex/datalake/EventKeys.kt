/*
 * Holds event key constants and suffix helpers that build derived key names by plain concatenation
 * with no separator, e.g. "Volume".withSideKey() gives "VolumeSideKey".
 */
package com.galneren.galvemex.datalake

const val UNKNOWN = "unknown"
internal const val HEARING_DIARY_FEEDBACK_ID = "HearingDiaryFeedbackId"
internal const val EXPLORATION_PERIOD_TASK_ID = "ExplorationPeriodTaskId"

internal const val EVENT_NAME = "EventName"
internal const val VOLUME = "Volume"
internal const val MUTE = "Mute"
internal const val PROGRAM_NAME_SAVED = "ProgramNameSaved"

internal fun String.withKey() = this + "Key"
internal fun String.withSideKey() = this + "SideKey"

internal fun String.withProgramNameKey() = this + "ProgramNameKey"
internal fun String.withValueKey() = this + "ValueKey"

/**
 * AdvancedRCFeature uses these two to name its increase and decrease events.
 */
internal fun String.withIncrease() = this + "Increase"
internal fun String.withDecrease() = this + "Decrease"
