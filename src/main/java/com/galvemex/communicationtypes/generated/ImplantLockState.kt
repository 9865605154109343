/*
 * Lists implant lock states, each tied to a numeric wire code. The serial names repeat those codes
 * as strings, so serialized forms carry the digit, not the constant name.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ImplantLockState(val value: Short) {
    @SerialName("1")
    UNLOCKED(1),
    @SerialName("2")
    LOCKED(2),
    @SerialName("3")
    LOCKED_AND_STIMULATING(3),
    @SerialName("4")
    LOCKED_WRONG_IMPLANT(4),
    @SerialName("5")
    LOCKED_SAFETY_FAILURE_CHARGE_DENSITY(5),
    @SerialName("6")
    LOCKED_SAFETY_FAILURE_CHARGE_BALANCE(6),
    @SerialName("7")
    HALTED_AND_LOCKED(7),
    @SerialName("8")
    HALTED_AND_UNLOCKED(8);

    companion object {
        fun createFromValues(values: Array<Short>) =
            values.map( ImplantLockState.Companion::createFromValue ).toTypedArray()
        /**
         * Linear scan over all constants. An unmatched code throws, so createFromValues stops at
         * the first unknown entry.
         */
        fun createFromValue(value: Short) = values().first { it.value == value }
    }
}
