/*
 * Groups tone results by side under the JSON keys Both, Left and Right.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Each side defaults to null, so a payload that omits a key still decodes.
 */
@Serializable
data class ComponentsHSToneResults010(
    @SerialName("Both")
    val both: ComponentsHSResultsDbHL010? = null,
    @SerialName("Left")
    val left: ComponentsHSResultsDbHL010? = null,
    @SerialName("Right")
    val right: ComponentsHSResultsDbHL010? = null,
)
