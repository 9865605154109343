/*
 * Maps the Short codes 0 to 18 to named trigger constants and back. The companion functions turn
 * one raw code, or an array of them, into constants, and each constant keeps its code in value.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Each SerialName is the decimal text of that constant's value, so kotlinx serialization writes
 * the code as a string such as "7" rather than the constant name.
 */
@Serializable
enum class UsEasyTrigger(val value: Short) {
    @SerialName("0")
    GMR(0),
    @SerialName("1")
    SNIFFER_TCOIL(1),
    @SerialName("2")
    SNIFFER_AI(2),
    @SerialName("3")
    CONTRA_GMR(3),
    @SerialName("4")
    CONTRA_SNIFFER_TCOIL(4),
    @SerialName("5")
    CONTRA_SNIFFER_AI(5),
    @SerialName("6")
    WSS_ID_ACCESSORY_NOTIF(6),
    @SerialName("7")
    WSS_ID_ACCESSORY_A2DP_TV(7),
    @SerialName("8")
    WSS_ID_ACCESSORY_A2DP_MIC(8),
    @SerialName("9")
    WSS_ID_ACCESSORY_A2DP_STRM(9),
    @SerialName("10")
    WSS_ID_ACCESSORY_JACK(10),
    @SerialName("11")
    WSS_ID_ACCESSORY_PC_STRM(11),
    @SerialName("12")
    WSS_ID_ACCESSORY_T_COIL(12),
    @SerialName("13")
    WSS_ID_ACCESSORY_FM_DM(13),
    @SerialName("14")
    WSS_ID_ACCESSORY_DM_I2S(14),
    @SerialName("15")
    WSS_ID_ACCESSORY_HFP(15),
    @SerialName("16")
    WSS_ID_ACCESSORY_HFP_WBS(16),
    @SerialName("17")
    WSS_ID_ACCESSORY_MYPHONE(17),
    @SerialName("18")
    NUM_OF_TRIGGERS(18);

    companion object {
        fun createFromValue(value: Short): UsEasyTrigger {
            // Scans values() in declaration order, so 5 gives CONTRA_SNIFFER_AI; a code with no
            // match makes first throw NoSuchElementException.
            return values().first { it.value == value }
        }
        fun createFromValues(values: Array<Short>): Array<UsEasyTrigger> {
            // The output keeps the input order, and a single unknown code makes the whole call
            // throw.
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }

}
