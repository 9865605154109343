/*
 * Maps the two biphasic pulse orderings to numeric codes, used as serial names and for lookup from
 * raw values.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property value Original biphasic pulse type value.
 */
@Serializable
enum class BiphasicPulseType(
    val value: Short
) {
    @SerialName("0")
    NEGATIVE_FIRST(0),

    @SerialName("1")
    POSITIVE_FIRST(1);

    companion object {
        /**
         * Linear scan of the constants; a value with no match, such as 2, makes first throw
         * NoSuchElementException.
         */
        fun createFromValue(value: Short) = values().first { instance ->
            instance.value == value
        }
        /**
         * Keeps input order; one unknown value stops the whole conversion.
         */
        fun createFromValues(values: Array<Short>) = values.map { createFromValue(it) }.toTypedArray()
    }
}
