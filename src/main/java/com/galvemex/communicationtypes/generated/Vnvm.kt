/*
 * Names the eight numeric codes of this setting, each a combination of voltage ratio, clock
 * division and bypass state, and converts raw Short codes back to constants. Kotlinx serializes
 * each constant as its code's decimal string.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Vnvm enumeration: voltage ratio, clock division and bypass combinations.
 */
@Serializable
enum class Vnvm(val value: Short) {
    @SerialName("0")
    RATIO3_FULLCLK_BYPASSDISABLED(0),

    @SerialName("1")
    RATIO3_FULLCLK_BYPASSENABLED(1),

    @SerialName("2")
    RATIO3_CLKDIV4_BYPASSDISABLED(2),

    @SerialName("3")
    RATIO3_CLKDIV4_BYPASSENABLED(3),

    @SerialName("4")
    RATIO2_FULLCLK_BYPASSDISABLED(4),

    @SerialName("5")
    RATIO2_FULLCLK_BYPASSENABLED(5),

    @SerialName("6")
    RATIO2_CLKDIV4_BYPASSDISABLED(6),

    @SerialName("7")
    RATIO2_CLKDIV4_BYPASSENABLED(7);

    companion object {
        /**
         * This searches all constants. A code outside 0 to 7 makes first throw
         * NoSuchElementException, and the array version fails on the first such element.
         */
        fun createFromValue(value: Short): Vnvm = values().first { it.value == value }
        fun createFromValues(values: Array<Short>): Array<Vnvm> = values.map { createFromValue(it) }.toTypedArray()
    }
}
