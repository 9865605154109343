/*
 * Serializable wrapper holding an optional LogData under the JSON key "Data".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Span (
    @SerialName("Data")
    public val `data`: LogData? = null,
)
