package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Battery state (new version)
 */
@Serializable
enum class BatteryStateV2(val value: Short) {
    /**
     * Initializing battery state.
     */
    @SerialName("0")
    INITIALIZING(0),

    /**
     * Normal battery state.
     */
    @SerialName("1")
    NORMAL(1),

    /**
     * Battery warning state.
     */
    @SerialName("2")
    WARNING(2);

    companion object {
        /**
         * Create an instance from the given value.
         * @throws NoSuchElementException If the value is unknown.
         */
        fun createFromValue(value: Short): BatteryStateV2 {
            // first() throws NoSuchElementException when no constant carries this value, so
            // unknown states fail instead of falling back to a default.
            return values().first { it.value == value }
        }

        /**
         * Order is kept; a single unknown value fails the whole conversion.
         */
        fun createFromValues(values: Array<Short>): Array<BatteryStateV2> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
