/*
 * Maps the wire codes 0 to 2 to play types, and SerialName makes JSON carry each code as a string.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PlayNotificationType(val value: Short) {
    @SerialName("0") CONFIGURED(0x0),
    @SerialName("1") BEEP(0x1),
    @SerialName("2") VOICE(0x2),
    ;

    companion object {
        /**
         * Searches values() in order, and an unknown code makes first throw
         * NoSuchElementException.
         */
        fun createFromValue(value: Short): PlayNotificationType
            = PlayNotificationType.values().first { it.value == value }

        fun createFromValues(values: Array<Short>): Array<PlayNotificationType>
            = values.map { PlayNotificationType.createFromValue(it) }.toTypedArray()
    }
}
