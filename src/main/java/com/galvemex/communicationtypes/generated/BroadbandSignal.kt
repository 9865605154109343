/*
 * Names four broadband signal measures by short codes 0 to 3 for serialization and lookups.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BroadbandSignal(val value: Short)
{
    /**
     * SerialName makes this constant encode as the string "0" rather than its name.
     */
    @SerialName("0")
    SOUND_PRESSURE_LEVEL(0),

    @SerialName("1")
    SIGNAL_TO_NOISE_RATIO(1),

    @SerialName("2")
    NOISE_FLOOR_ESTIMATE(2),

    @SerialName("3")
    LOW_FREQUENCY_LEVEL(3)
    ;

    companion object
    {
        // Scans the four entries in order; a code outside 0 to 3 throws.
        fun createFromValue(value: Short): BroadbandSignal =
            BroadbandSignal.values().first {it.value == value}

        fun createFromValues(values: Array<Short>): Array<BroadbandSignal> =
            values.map { BroadbandSignal.createFromValue(it) }.toTypedArray()
    }
}
