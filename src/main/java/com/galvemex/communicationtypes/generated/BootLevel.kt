/*
 * Converts boot levels between short codes 1 to 3 and enum constants, both for kotlinx
 * serialization and for raw lookups.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BootLevel(val value: Short)
{
    @SerialName("1")
    LOW(1),

    @SerialName("2")
    CONNECTIVITY(2),

    @SerialName("3")
    FULL(3)
    ;

    companion object
    {
        // Throws NoSuchElementException for unmatched codes such as 0.
        fun createFromValue(value: Short): BootLevel =
            BootLevel.values().first {it.value == value}

        fun createFromValues(values: Array<Short>): Array<BootLevel> =
            values.map { BootLevel.createFromValue(it) }.toTypedArray()
    }
}
