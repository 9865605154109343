/*
 * Serializable record pairing an integer sequence number with a nested entry-data object for the
 * program transition log.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both properties lack defaults, so decoding fails when either key is absent; SerialName pins the
 * PascalCase JSON keys.
 */
@Serializable
data class ProgramTransitionLogTableEntry(
    @SerialName("ProgramTransitionLogSequenceNumber") val programTransitionLogSequenceNumber: Int,
    @SerialName("ProgramTransitionLogTableEntryData") val programTransitionLogTableEntryData: ProgramTransitionLogTableEntryProgramTransitionLogTableEntryData,
)
