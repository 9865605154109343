/*
 * Pairs each link state with a Short code that serializes as its string name; the companion maps
 * codes back to constants, singly or as an array.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An enumeration describing the link status.
 */
@Serializable
enum class LinkStatus(val value: Short) {
    @SerialName("0")
    DOWN(0),

    @SerialName("1")
    WAIT(1),

    @SerialName("2")
    UP(2);

    companion object {
        fun createFromValue(value: Short): LinkStatus =
            values().first { it.value == value }

        /**
         * Each element goes through createFromValue, so one unknown code fails the whole array
         * with NoSuchElementException.
         */
        fun createFromValues(values: Array<Short>): Array<LinkStatus> =
            values.map(::createFromValue).toTypedArray()
    }
}
