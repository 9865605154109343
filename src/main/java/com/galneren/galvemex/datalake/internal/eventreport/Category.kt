/*
 * Serializable category enum with two values.
 */
package com.galneren.galvemex.datalake.internal.eventreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class Category {
    /**
     * Encoded as HI rather than the constant name Hi.
     */
    @SerialName("HI")
    Hi,
    UI,
}
