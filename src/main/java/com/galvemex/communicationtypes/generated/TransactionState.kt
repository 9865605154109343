package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Transaction states.
 *
 * @property value Raw value of the state.
 */
@Serializable
public enum class TransactionState(
    public val `value`: Short
) {
    /**
     * Serial names are the numerals, so the serialized form carries the raw value rather than the
     * constant name.
     */
    @SerialName("0")
    CLOSED(0),

    @SerialName("1")
    OPEN(1),

    @SerialName("2")
    UPDATE_OPEN(2),

    @SerialName("3")
    UPDATE_READY(3),

    @SerialName("4")
    UPDATE_REPLACED(4),

    @SerialName("5")
    UPDATE_RETRY(5);


    public companion object {
        /**
         * Array of enum types created from raw values.
         *
         * (Enum array representation of [values]).
         */
        public fun createFromValues(values: Array<Short>): Array<TransactionState> {
            // One unknown value makes the whole conversion throw.
            return values.map { createFromValue(it) }.toTypedArray()
        }

        /**
         * Enum type created from a raw value.
         *
         * (Enum representation of [value]).
         */
        public fun createFromValue(`value`: Short): TransactionState {
            // Throws NoSuchElementException for a raw value with no matching state, such as 6.
            return values().first { it.value == value }
        }
    }
}
