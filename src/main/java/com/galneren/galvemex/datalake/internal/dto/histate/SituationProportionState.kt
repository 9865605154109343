/*
 * Serializable holder of two lists of longs: active situation keys and proportions, under the
 * given serial names.
 */
package com.galneren.galvemex.datalake.internal.dto.histate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nothing here checks that the two lists have the same length.
 */
@Serializable
class SituationProportionState(
    @SerialName("ActiveSituationForeignKeys") @JvmField public val activeSituationForeignKeys: List<Long>,
    @SerialName("Proportions") @JvmField public val proportions: List<Long>
)
