/*
 * Maps a JSON object with the keys TargetGainLevel, TargetGainLevelDefault, RemainingDays and
 * RemainingDaysDefault to four optional BigDecimal values, each marked @Contextual, so the
 * serializer module in use must supply a BigDecimal serializer.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key that is missing from the input decodes as null.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationAcclimatization010Acclimatization(
    @SerialName("TargetGainLevel")

    @Contextual
    val targetGainLevel: BigDecimal? = null,
    @SerialName("TargetGainLevelDefault")

    @Contextual
    val targetGainLevelDefault: BigDecimal? = null,
    @SerialName("RemainingDays")

    @Contextual
    val remainingDays: BigDecimal? = null,
    @SerialName("RemainingDaysDefault")

    @Contextual
    val remainingDaysDefault: BigDecimal? = null
)
