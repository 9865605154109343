/*
 * Maps short codes to rolling-log states and back, with kotlinx.serialization writing each state
 * as its code in text form.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RollingLogsState(val value: Short) {
    @SerialName("0")
    RUNNING(0),

    @SerialName("1")
    SUSPENDED_UNMOUNTED(1),

    @SerialName("2")
    SUSPENDED(2),

    ;

    companion object {
        /**
         * Scans entries in declaration order; a code with no match throws NoSuchElementException
         * instead of returning null.
         */
        fun createFromValue(value: Short) = RollingLogsState.values().first { it.value == value }
        fun createFromValues(values: Array<Short>): Array<RollingLogsState> =
            values.map { createFromValue(it) }.toTypedArray()
    }
}
