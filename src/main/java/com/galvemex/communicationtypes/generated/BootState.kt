/*
 * Converts boot states between short codes 0 to 3 and enum constants, for serialization and raw
 * lookups.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BootState(val value: Short)
{
    @SerialName("0")
    BOOTING(0),

    @SerialName("1")
    READY(1),

    @SerialName("2")
    NOT_READY(2),

    @SerialName("3")
    ERROR(3)
    ;

    companion object
    {
        fun createFromValue(value: Short): BootState =
            BootState.values().first {it.value == value}

        // Keeps input order; one unmatched code, such as 4, makes the whole call throw.
        fun createFromValues(values: Array<Short>): Array<BootState> =
            values.map { BootState.createFromValue(it) }.toTypedArray()
    }
}
