/*
 * Serializable record pairing a numeric automat type with a scenario foreign key, both stored as
 * Long.
 */
package com.galneren.galvemex.datalake.internal.dto.histate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JvmField exposes both values to Java as plain public fields instead of getters.
 */
@Serializable
internal class Automat(
    @SerialName("AutomatType")
    @JvmField
    val automatType: Long,
    @SerialName("ScenarioForeignKey")
    @JvmField
    val scenarioForeignKey: Long
)
