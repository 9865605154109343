/*
 * Enumerates datalogging item kinds, each carrying a Short code that kotlinx.serialization writes
 * as the same number in string form through its SerialName. The companion object turns raw codes
 * back into constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class DataloggingItem(public val value: Short) {
    @SerialName("0") GENERALUSAGEDATA(0),
    @SerialName("1") USAGETIME(1),
    @SerialName("2") CORRECTION1(2),
    @SerialName("3") CORRECTION2(3),
    @SerialName("4") ADJUSTMENTS1(4),
    @SerialName("5") ADJUSTMENTS2(5),
    @SerialName("6") ACCMAN(6),
    @SerialName("7") SPAREITEM(7),
    @SerialName("8") BAS(8),
    @SerialName("9") GHOSTAUTOMATUSAGE(9),
    @SerialName("10") CILOGDATA1(10),
    @SerialName("11") RECHARGECYCLES(11),
    @SerialName("12") RECHARGEABLEINTERNALS(12),
    /**
     * Codes jump from 12 to 14, so a value of 13 matches no constant and createFromValue throws
     * NoSuchElementException.
     */
    @SerialName("14") LOCALIZATIONA(14),
    @SerialName("15") LASTLOGGINGRESETTIME(15),
    @SerialName("16") CILOGDATA2(16),
    @SerialName("17") CILOGDATA3(17),
    @SerialName("18") PROGRESSIVELEVELUSAGE(18),
    @SerialName("19") TMICUSAGE(19),
    @SerialName("20") IMPLANTUNLOCKS(20)
    ;
    public companion object {
        public fun createFromValue(value: Short): DataloggingItem =
            DataloggingItem.values().first { it.value == value }
        /**
         * Converts element by element, so a single unknown code aborts the whole array with
         * NoSuchElementException.
         */
        public fun createFromValues(values: Array<Short>): Array<DataloggingItem> =
            values.map { createFromValue(it) }.toTypedArray()
    }
}
