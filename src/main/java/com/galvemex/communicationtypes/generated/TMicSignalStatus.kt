/*
 * Three states, each tied to a short code and serialized under that code as its name; the
 * companion maps codes back, singly or by array.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TMicSignalStatus(val value: Short) {
    @SerialName("0")
    UNKNOWN(0),
    @SerialName("1")
    UNAVAILABLE(1),
    @SerialName("2")
    AVAILABLE(2);
    companion object {
        /**
         * An unmatched code, such as 3, makes first throw NoSuchElementException.
         */
        fun createFromValue(value: Short): TMicSignalStatus = values().first{ it.value == value }
        fun createFromValues(values: Array<Short>): Array<TMicSignalStatus> = values.map(::createFromValue).toTypedArray()
    }
}
