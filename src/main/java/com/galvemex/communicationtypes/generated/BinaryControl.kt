/*
 * Pairs each of four control actions (activate, deactivate, toggle, ignore) with a short code,
 * serializes each constant under that code as a decimal string, and turns raw codes back into
 * constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BinaryControl(val value: Short) {
    /**
     * Activate the setting
     */
    @SerialName(value = "0")  ACTIVATE(0),
    /**
     * Deactivate the setting
     */
    @SerialName(value = "1")  DEACTIVATE(1),
    /**
     * Toggle the setting
     */
    @SerialName(value = "2")  TOGGLE(2),
    /**
     * Ignore the setting
     */
    @SerialName(value = "3")  IGNORE(3);

    companion object {
        /**
         * Throws NoSuchElementException when no constant has the value, for example 4.
         */
        fun createFromValue(value: Short) =
            values().first { it.value == value }

        fun createFromValues(values: Array<Short>) =
            values.map { createFromValue(it) }.toTypedArray()
    }
}
