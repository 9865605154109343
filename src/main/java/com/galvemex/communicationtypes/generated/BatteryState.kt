package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A BatteryState describes the non-linear levels of a Batteries power capability.
 */
@Serializable
enum class BatteryState(val value: Short) {
    /**
     * The regular battery state.
     */
    @SerialName("0")
    NORMAL(0),
    /**
     * Typically, this indicates that the battery has entered either a low or no operation mode from the Normal state, depending on the underlying implementation. 
     * This may be accompanied by an audible warning notifying the user that battery level is low. 
     * To exit either low or no operation mode, the battery level must first be restored to its recovery level.
     */
    @SerialName("1")
    WARNING(1),
    /**
     * The battery is about to die.
     */
    @SerialName("2")
    EOL(2),
    /**
     * The serial name is the numeric code as text, so serialized data carries "3", not the
     * constant name. Renaming a constant leaves that form unchanged.
     */
    @SerialName("3")
    FITTING_MARGIN_LEVEL(3),
    /**
     * 255 breaks the 0..3 run, so lookups must match on value rather than ordinal.
     */
    @SerialName("255")
    UNDEFINED(255);

    companion object {
        fun createFromValue(value: Short): BatteryState {
            // Throws NoSuchElementException for unlisted codes such as 4 to 254.
            return BatteryState.values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<BatteryState> {
            return values.map { BatteryState.createFromValue(it) }.toTypedArray()
        }
    }
}
