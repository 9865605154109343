/*
 * Lists sixteen electrodes whose Short values 0 to 15 are one below the number in the name, so
 * ELECTRODE_01 has value 0 and serial name "0". The companion turns raw codes back into constants,
 * singly or a whole array in input order.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All ElectrodeId values that a device supports.
 */
@Serializable
enum class IcsElectrode(val value: Short) {
    @SerialName("0")
    ELECTRODE_01(value = 0),
    @SerialName("1")
    ELECTRODE_02(value = 1),
    @SerialName("2")
    ELECTRODE_03(value = 2),
    @SerialName("3")
    ELECTRODE_04(value = 3),
    @SerialName("4")
    ELECTRODE_05(value = 4),
    @SerialName("5")
    ELECTRODE_06(value = 5),
    @SerialName("6")
    ELECTRODE_07(value = 6),
    @SerialName("7")
    ELECTRODE_08(value = 7),
    @SerialName("8")
    ELECTRODE_09(value = 8),
    @SerialName("9")
    ELECTRODE_10(value = 9),
    @SerialName("10")
    ELECTRODE_11(value = 10),
    @SerialName("11")
    ELECTRODE_12(value = 11),
    @SerialName("12")
    ELECTRODE_13(value = 12),
    @SerialName("13")
    ELECTRODE_14(value = 13),
    @SerialName("14")
    ELECTRODE_15(value = 14),
    @SerialName("15")
    ELECTRODE_16(value = 15);

    companion object {
        /**
         * Any code outside 0 to 15 makes first throw NoSuchElementException.
         */
        fun createFromValue(value: Short) = values().first { it.value == value }
        /**
         * Duplicate codes give duplicate constants, and an empty array gives an empty array.
         */
        fun createFromValues(values: Array<Short>) = values.map { value ->
            createFromValue(value)
        }.toTypedArray()
    }
}
