/*
 * Maps Short flags 1 and 0 to an enum that kotlinx serializes under the names "1" and "0".
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Bool(val value: Short) {
    @SerialName("1")
    TRUE(1),
    @SerialName("0")
    FALSE(0);

    companion object {

        /**
         * Throws NoSuchElementException for any value other than 1 or 0.
         */
        fun createFromValue(value: Short): Bool = values().first({
            it.value == value
        })

        fun createFromValues(values: Array<Short>): Array<Bool> = values.map({
            Bool.createFromValue(it)
        }).toTypedArray()
    }
}
