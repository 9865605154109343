/*
 * Enumerates four battery gauge states, each carrying a short code, and serializes each by its
 * code written as a decimal string name.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BatteryGaugeState(val value: Short) {
    @SerialName("0")
    OUT_OF_CHARGER(0),
    @SerialName("1")
    READ_RELAXED_VOLTAGE(1),
    @SerialName("2")
    CHARGING(2),
    @SerialName("3")
    CHARGING_ERROR(3);
    companion object Companion {
        /**
         * Linear search over the entries; a value with no matching entry, such as 4, makes first
         * throw NoSuchElementException.
         */
        fun createFromValue(value: Short): BatteryGaugeState = values().first { it.value == value }
        fun createFromValues(values: Array<Short>): Array<BatteryGaugeState> = values.map { createFromValue(it) }.toTypedArray()
    }
}
