/*
 * Maps short codes to read and write targets, serialized as the code's text; the codes are not
 * contiguous, so lookup scans entries instead of indexing.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RwLocation(val value: Short) {
    @SerialName("52")
    DEV_ADDR_AND_NET_IDS_READ_NVM(52),

    @SerialName("56")
    DEV_ADDR_AND_NET_IDS_READ_RAM(56),

    @SerialName("54")
    DEV_ADDR_AND_NET_IDS_WRITE_NVM(54),

    @SerialName("58")
    DEV_ADDR_AND_NET_IDS_WRITE_RAM(58),

    @SerialName("62")
    DEV_ADDR_AND_NET_IDS_WRITE_RAM_AND_NVM(62),

    @SerialName("22")
    DEV_ADDR_WRITE_NVM(22),

    @SerialName("26")
    DEV_ADDR_WRITE_RAM(26),

    @SerialName("30")
    DEV_ADDR_WRITE_RAM_AND_NVM(30),

    @SerialName("38")
    NET_IDS_WRITE_NVM(38),

    @SerialName("42")
    NET_IDS_WRITE_RAM(42),

    @SerialName("46")
    NET_IDS_WRITE_RAM_AND_NVM(46),

    ;

    companion object {
        /**
         * Linear search; a code not listed, such as 0, throws NoSuchElementException.
         */
        fun createFromValue(value: Short) = RwLocation.values().first { it.value == value }
        /**
         * Keeps input order and duplicates; an empty array yields an empty array.
         */
        fun createFromValues(values: Array<Short>): Array<RwLocation> =
            values.map { createFromValue(it) }.toTypedArray()
    }
}
