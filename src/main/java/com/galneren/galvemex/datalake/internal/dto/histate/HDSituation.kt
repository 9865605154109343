/*
 * Holds one required Long under SituationClusterForeignKey; JvmField exposes it to Java as a plain
 * field without a getter.
 */
package com.galneren.galvemex.datalake.internal.dto.histate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class HDSituation(
  @JvmField @SerialName("SituationClusterForeignKey") val situationClusterForeignKey: Long,
)
