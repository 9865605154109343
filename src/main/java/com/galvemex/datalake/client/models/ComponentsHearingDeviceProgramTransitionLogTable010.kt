/*
 * Serializes program transition log entries under the key ProgramTransitionLogTableEntries;
 * because there is no default value, decoding needs that key present.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ComponentsHearingDeviceProgramTransitionLogTable010(
    @SerialName(value = "ProgramTransitionLogTableEntries")
    val programTransitionLogTableEntries: List<ProgramTransitionLogTableEntry>
)
