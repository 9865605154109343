/*
 * Maps raw Short codes to Reg constants, one at a time or for a whole array; PSAT, the only
 * constant, serializes under the name "0".
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class Reg(public val `value`: Short) {
    @SerialName("0")
    PSAT(0);

    public companion object {
        /**
         * first throws NoSuchElementException when no constant matches, so any code other than 0
         * fails.
         */
        public fun createFromValue(`value`: Short): Reg = Reg.values().first { it.value == `value` }

        public fun createFromValues(`values`: Array<Short>): Array<Reg> = values.map { Reg.createFromValue(it) }.toTypedArray()
    }
}
