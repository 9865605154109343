/*
 * Names the module identifiers 0 through 4 and pairs each value with an equal @SerialName string,
 * as ErrorCode does, so a module serializes as its number in string form.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ErrorModule(val value: Short) {
    @SerialName("0")
    NONE(0),
    @SerialName("1")
    LLC(1),
    @SerialName("2")
    HP(2),
    @SerialName("3")
    CMDHP(3),
    @SerialName("4")
    SURVEILLANCE(4),
    ;

    companion object {
        /**
         * Any value outside 0 through 4 throws NoSuchElementException rather than returning NONE.
         */
        fun createFromValue(value: Short): ErrorModule {
            val item = values().first { it.value == value }
            return item
        }
        fun createFromValues(values: Array<Short>): Array<ErrorModule> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
