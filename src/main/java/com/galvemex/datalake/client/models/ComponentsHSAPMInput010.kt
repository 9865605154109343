/*
 * Pairs nullable Left and Right ComponentsHSResultsDbHL010 values with a
 * ResultsInterpretationType.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Left and Right have no defaults, so default Json settings require both keys;
 * ResultsInterpretationType needs a serializer registered in the SerializersModule.
 */
@Serializable
data class ComponentsHSAPMInput010(
    @SerialName("Left")
    val left: ComponentsHSResultsDbHL010?,
    @SerialName("Right")
    val right: ComponentsHSResultsDbHL010?,
    @SerialName("ResultsInterpretationType")
    @Contextual
    val resultsInterpretationType: ResultsInterpretationType
)
