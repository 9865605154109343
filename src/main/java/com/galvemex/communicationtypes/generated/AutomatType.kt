/*
 * Maps short codes to automat types, which serialize as "0" and "1".
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AutomatType(val value: Short) {
    @SerialName("0") MAIN_AUTOMAT(value = 0.toShort()),
    @SerialName("1") MEDIA_SENSE_OS(value = 1.toShort());

    companion object {
        fun createFromValue(value: Short): AutomatType {
            // Throws NoSuchElementException when no entry matches, e.g. for 2.
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<AutomatType> {
            // Any unknown code makes the whole conversion throw.
            return values.map(AutomatType::createFromValue).toTypedArray()
        }
    }
}
