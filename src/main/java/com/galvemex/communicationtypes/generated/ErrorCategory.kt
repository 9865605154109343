/*
 * Error categories, serialized under their numeric code as the name, with lookups from raw Short
 * codes back to categories.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ErrorCategory(val value: Short) {

    @SerialName("0")
    COMMUNICATION(0),

    @SerialName("1")
    EXCEPTION(1),

    @SerialName("255")
    UNKNOWN(255);

    companion object {

        /**
         * An unmatched code such as 2 throws NoSuchElementException.
         */
        fun createFromValue(value: Short): ErrorCategory = values().first { it.value == value }
        fun createFromValues(values: Array<Short>): Array<ErrorCategory> = values.map { createFromValue(it) }.toTypedArray()
    }
}
