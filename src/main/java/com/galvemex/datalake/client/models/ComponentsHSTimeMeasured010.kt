/*
 * Serializable duration under key "DurationInMilliseconds"; the value may be null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHSTimeMeasured010(
    @SerialName("DurationInMilliseconds")
    val durationInMilliseconds: Int?
)
