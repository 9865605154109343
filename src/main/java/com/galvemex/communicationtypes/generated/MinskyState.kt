/*
 * Maps the device's numeric states to enum constants, and each constant's number doubles as its
 * kotlinx serialization name.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// This code was generated. Do not modify it.

@Serializable
enum class MinskyState(val value: Short) {
    @SerialName("0")
    TRANSITIONING(0),
    @SerialName("1")
    READY_TO_BOOT(1),
    @SerialName("2")
    READY(2),
    @SerialName("3")
    DNN_RUNNING(3),
    @SerialName("4")
    POWER_DOWN(4),
    @SerialName("5")
    SLEEP(5);

    companion object {
        /**
         * A linear search with first, which throws NoSuchElementException for a number with no
         * constant, such as 6.
         */
        fun createFromValue(value: Short): MinskyState =
            values().first { it.value == value }

        fun createFromValues(values: Array<Short>): Array<MinskyState> =
            values.map {
                createFromValue(it)
            }.toTypedArray()
    }
}
