/*
 * Maps spatial states to short codes, and each SerialName repeats its constant's code as text. The
 * companion functions turn codes back into constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BasSpatialState(val value: Short) {
    @SerialName("0")
    FRONT(0),

    @SerialName("3")
    RIGHT(3),

    @SerialName("4")
    LEFT(4),

    @SerialName("7")
    BACK(7),

    @SerialName("8")
    NOTARGET(8),

    @SerialName("9")
    DISENGAGED(9),
    ;

    companion object {
        fun createFromValue(value: Short): BasSpatialState {
            // A code with no constant, such as 5, makes first throw NoSuchElementException.
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<BasSpatialState> {
            // Elements are converted in order, and one unknown code fails the whole call.
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
