/*
 * Serializable wrapper holding one ForeignKey, read and written under the serial name
 * ScenarioContextForeignKey.
 */
package com.galneren.galvemex.datalake.internal.dto.histate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ActiveScenarioContext(
    @SerialName("ScenarioContextForeignKey")
    @JvmField
    val scenarioContextForeignKey: ForeignKey
)
