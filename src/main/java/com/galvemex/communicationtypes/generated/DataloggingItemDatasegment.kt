/*
 * Names the four data segments of a datalogging item, codes 0 to 3, each serialized under the
 * decimal string of its code.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class DataloggingItemDatasegment(public val value: Short) {
    @SerialName("0") SEGMENT0(0),
    @SerialName("1") SEGMENT1(1),
    @SerialName("2") SEGMENT2(2),
    @SerialName("3") SEGMENT3(3)
    ;
    public companion object {
        /**
         * Scans values() in declaration order, so any code outside 0 to 3 makes first throw
         * NoSuchElementException.
         */
        public fun createFromValue(value: Short): DataloggingItemDatasegment =
            DataloggingItemDatasegment.values().first { it.value == value }
        public fun createFromValues(values: Array<Short>): Array<DataloggingItemDatasegment> =
            values.map { createFromValue(it) }.toTypedArray()
    }
}
