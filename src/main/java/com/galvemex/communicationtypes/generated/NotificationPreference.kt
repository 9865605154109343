/*
 * Same Short-code scheme as the event enum: OFF, BEEP and VOICE are codes 0, 1 and 2, serialized
 * as those digits, and createFromValue throws for any other code.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NotificationPreference(val value: Short) {
    @SerialName("0") OFF(0),
    @SerialName("1") BEEP(1),
    @SerialName("2") VOICE(2);

    public companion object {
        public fun createFromValue(value: Short): NotificationPreference = values().first { it.value == value }
        public fun createFromValues(values: Array<Short>): Array<NotificationPreference> = values.map { createFromValue(it.toShort()) }.toTypedArray()
    }
}
