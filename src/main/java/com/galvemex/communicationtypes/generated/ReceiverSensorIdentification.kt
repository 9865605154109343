/*
 * Enumerates the receiver sensor identifications with their numeric wire values. The companion
 * maps raw numbers back to constants, one at a time or a whole array.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ReceiverSensorIdentification(
    public val value: Short
) {
    @SerialName("0")
    SI1143_KX127(0),

    @SerialName("1")
    SI1143_LIS2DW12(1),

    @SerialName("255")
    UNKNOWN(255);

    public companion object {
        /**
         * Every input except 0, 1 and 255 makes first() throw NoSuchElementException.
         */
        public fun createFromValue(value: Short): ReceiverSensorIdentification = values().first { it.value == value }

        public fun createFromValues(values: Array<Short>): Array<ReceiverSensorIdentification> =
            values.map { createFromValue(it) }.toTypedArray()
    }
}
