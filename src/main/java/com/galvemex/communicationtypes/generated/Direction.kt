/*
 * Gives each direction a Short code, serializes each constant under that code as a string name,
 * and turns codes back into constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Direction(val value: Short) {
    @SerialName("0")
    NONE(0),

    @SerialName("1")
    AUTO(1),

    @SerialName("2")
    LEFT(2),

    @SerialName("3")
    RIGHT(3),

    @SerialName("4")
    FRONT(4),

    @SerialName("5")
    BACK(5),

    @SerialName("6")
    NEUTRAL(6);

    companion object {

        fun createFromValue(value: Short): Direction {
            // Throws NoSuchElementException for a code with no constant, such as 7.
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<Direction> {
            // Keeps the input order, and one unknown code makes the whole call throw.
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
