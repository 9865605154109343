/*
 * Maps short codes to fall-detection outcomes, with each code also used as its serial name, and
 * converts single codes or arrays of codes.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FallDetectionEvent(val value: Short) {
    @SerialName("0")
    RECOVERED_FALL(value = 0),

    @SerialName("1")
    UNRECOVERED_FALL(value = 1),
    ;

    companion object {
        /**
         * first throws NoSuchElementException when no entry matches, for example for code 2.
         */
        fun createFromValue(value: Short): FallDetectionEvent = FallDetectionEvent.values().first { it.value == value }
        fun createFromValues(values: Array<Short>): Array<FallDetectionEvent> = values.map { createFromValue(it) }.toTypedArray()
    }
}
