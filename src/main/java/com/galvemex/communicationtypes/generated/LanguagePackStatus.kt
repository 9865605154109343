/*
 * Maps language pack states to Short codes that serialize under the names "0" to "2"; the
 * companion turns raw codes back into constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LanguagePackStatus(val value: Short) {
    @SerialName("0")
    INVALID(0),

    @SerialName("1")
    VALID(1),

    @SerialName("2")
    VALIDATING(2);

    companion object {
        /**
         * An unmatched code such as 3 makes first throw NoSuchElementException.
         */
        fun createFromValue(value: Short): LanguagePackStatus =
            values().first { it.value == value }

        fun createFromValues(values: Array<Short>): Array<LanguagePackStatus> =
            values.map(::createFromValue).toTypedArray()
    }
}
