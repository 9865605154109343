/*
 * Wraps one required Long, read from and written to the ScenarioForeignKey key by
 * kotlinx.serialization.
 */
package com.galneren.galvemex.datalake.internal.dto.histate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ForeignKey(
  @JvmField @SerialName("ScenarioForeignKey") val scenarioForeignKey: Long,
)
