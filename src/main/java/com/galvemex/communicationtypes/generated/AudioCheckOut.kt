/*
 * Maps short wire codes 0 to 11 to named audio check-out points, and kotlinx serialization writes
 * each constant as its code in string form. The companion turns single codes or arrays of codes
 * back into constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AudioCheckOut(val value: Short) {
    @SerialName("0")
    ZERO(value = 0),

    @SerialName("1")
    FRONT_MIC_IN(value = 1),

    @SerialName("2")
    BACK_MIC_IN(value = 2),

    @SerialName("3")
    EXT_MIC_IN(value = 3),

    @SerialName("4")
    AB_AMB_MIX(value = 4),

    @SerialName("5")
    DAC_MONITOR_IN(value = 5),

    @SerialName("6")
    WIRELESS_IN(value = 6),

    @SerialName("7")
    SO_GEN(value = 7),

    @SerialName("8")
    RECEIVER_OUT(value = 8),

    @SerialName("9")
    OVPU(value = 9),

    @SerialName("10")
    WIRELESS_OUT(value = 10),

    @SerialName("11")
    FRAME_CTXT_SIGNALS(value = 11)
    ;

    companion object {
        /**
         * Scans the constants one by one. A code with no match, such as 12, makes first throw
         * NoSuchElementException instead of returning null.
         */
        fun createFromValue(value: Short): AudioCheckOut {
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<AudioCheckOut> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }

}
