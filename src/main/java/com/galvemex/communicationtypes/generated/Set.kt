/*
 * Two-state enum mapping OFF and ON to short codes 0 and 1, serialized under the names "0" and
 * "1".
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class Set(public val `value`: Short, ) {
    @SerialName("0")
    OFF(0),
    @SerialName("1")
    ON(1),
    ;
    public companion object {
        /**
         * Linear search over the constants; first throws NoSuchElementException for an unknown
         * code such as 2.
         */
        public fun createFromValue(`value`: Short): Set =
            values().first { it.value == value }

        public fun createFromValues(`values`: Array<Short>): Array<Set> =
            values.map { createFromValue(it) }.toTypedArray()
    }
}
