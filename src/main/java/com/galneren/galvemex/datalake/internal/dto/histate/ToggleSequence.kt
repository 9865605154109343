/*
 * Serializable wrapper around one list of ForeignKey values, stored under the serial name
 * ScenarioContextForeignKeys.
 */
package com.galneren.galvemex.datalake.internal.dto.histate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ToggleSequence(
    @SerialName("ScenarioContextForeignKeys") @JvmField public val scenarioContextForeignKeys: List<ForeignKey>
)
