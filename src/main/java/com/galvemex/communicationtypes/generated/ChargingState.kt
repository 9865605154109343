/*
 * Maps charging states to numeric codes, and serialization uses each code, written as a string, as
 * the entry's name.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChargingState(
        public val value: Short
) {
    @SerialName("0")
    CHARGING(0),
    @SerialName("1")
    DISCHARGING(1);

    companion object {
        /**
         * Throws NoSuchElementException for a code with no entry, such as 2.
         */
        fun createFromValue(value: Short): ChargingState = values().first { it.value == value }

        
        fun createFromValues(values: Array<Short>): Array<ChargingState> = values.map { createFromValue(it) }.toTypedArray()
        
    }
}
