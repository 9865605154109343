/*
 * Holds seven optional OffsetsValues entries that kotlinx.serialization reads and writes under the
 * exact capitalized keys given by SerialName.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding succeeds when any key is absent, leaving that entry
 * null.
 */
@Serializable
data class ComponentsHSOffsets010(
    @SerialName("Hz500")
    val hz500: OffsetsValues? = null,
    @SerialName("Hz1000")
    val hz1000: OffsetsValues? = null,
    @SerialName("Hz2000")
    val hz2000: OffsetsValues? = null,
    @SerialName("Hz4000")
    val hz4000: OffsetsValues? = null,
    @SerialName("Hz6000")
    val hz6000: OffsetsValues? = null,
    @SerialName("Hz8000")
    val hz8000: OffsetsValues? = null,
    @SerialName("Low")
    val low: OffsetsValues? = null,
)
