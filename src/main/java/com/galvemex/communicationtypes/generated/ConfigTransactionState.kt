/*
 * Maps numeric transaction-state values to CLOSED (0) and OPEN (1); each serial name is the number
 * written as text.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ConfigTransactionState(public val `value`: Short) {
    @SerialName("0")
    CLOSED(0),

    @SerialName("1")
    OPEN(1),
    ;

    public companion object {
        /**
         * Any value other than 0 or 1 makes first throw NoSuchElementException, so
         * createFromValues fails on the first unknown entry.
         */
        public fun createFromValue(`value`: Short): ConfigTransactionState =
            ConfigTransactionState.values().first { it.value == value }

        public fun createFromValues(values: Array<Short>): Array<ConfigTransactionState> =
            values.map { createFromValue(it) }.toTypedArray()
    }
}
