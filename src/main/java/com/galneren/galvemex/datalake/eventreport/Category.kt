/*
 * Enum of event categories for JSON serialization.
 */
package com.galneren.galvemex.datalake.eventreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Category {
    /**
     * Hi is written as "HI" in JSON; UI keeps its constant name.
     */
    @SerialName("HI") Hi, UI
}
