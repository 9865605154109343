/*
 * Defines the two usage logging states and their numeric codes 0 and 1, with serial names matching
 * those codes.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class UsageLoggingState(public val value: Short) {
    @SerialName("0")
    SUSPENDED(0),
    @SerialName("1")
    RUNNING(1);

    public companion object {
        /**
         * Throws NoSuchElementException for any code other than 0 or 1.
         */
        public fun createFromValue(value: Short): UsageLoggingState = UsageLoggingState.values().first { it.value == value }
        public fun createFromValues(values: Array<Short>): Array<UsageLoggingState> = values.map { createFromValue(it) }.toTypedArray()
    }
}
