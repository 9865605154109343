/*
 * Holds a strength value with its minimum and maximum bounds, plus an optional default and
 * coupling flag, mapped to PascalCase JSON keys.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The BigDecimal fields are contextual, so the Json instance needs a BigDecimal serializer
 * registered; the two nullable fields may be left out of the input.
 */
@Serializable
data class ComponentsFswFeatureStrength010(
    @SerialName("Strength")
    @Contextual
    val strength: BigDecimal,
    @SerialName("RangeMin")
    @Contextual
    val rangeMin: BigDecimal,
    @SerialName("RangeMax")
    @Contextual
    val rangeMax: BigDecimal,
    @SerialName("Default")
    @Contextual
    val default: BigDecimal? = null,
    @SerialName("IsCoupledInAutomat")
    val isCoupledInAutomat: Boolean? = null,
)
