/*
 * Each fitting session kind carries a short wire code, its serial name is that code as text, and
 * the companion maps codes back.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class FittingSessionType(public val value: Short) {
    @SerialName(value = "0")
    LOCAL_FITTING(0),

    @SerialName(value = "1")
    REMOTE_FITTING(1);

    public companion object {
        /**
         * Throws NoSuchElementException for any code other than 0 or 1.
         */
        public fun createFromValue(value: Short): FittingSessionType =
            values().first { it.value == value }

        public fun createFromValues(values: Array<Short>): Array<FittingSessionType> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
