/*
 * Maps the short codes 1 and 0 to start and stop, and uses those same numbers as the serialized
 * names.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DataloggingStartStop(val value: Short) {
    @SerialName("1")
    START(1),

    @SerialName("0")
    STOP(0),

    ;

    companion object {
        fun createFromValue(value: Short): DataloggingStartStop {
            // Throws NoSuchElementException for any code other than 1 or 0, so callers must pass
            // only known codes.
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<DataloggingStartStop> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
