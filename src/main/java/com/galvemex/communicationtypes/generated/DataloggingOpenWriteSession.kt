/*
 * Encodes a yes/no open-write-session flag as Short 1 or 0, with conversion back from raw codes.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class DataloggingOpenWriteSession(public val value: Short) {
    /**
     * TRUE is declared first, so its ordinal is 0 while its code is 1; createFromValue matches the
     * code, not the ordinal.
     */
    @SerialName("1") TRUE(1),
    @SerialName("0") FALSE(0)
    ;
    public companion object {
        public fun createFromValue(value: Short): DataloggingOpenWriteSession =
            DataloggingOpenWriteSession.values().first { it.value == value }
        public fun createFromValues(values: Array<Short>): Array<DataloggingOpenWriteSession> =
            values.map { createFromValue(it) }.toTypedArray()
    }
}
