/*
 * Maps the numeric lock-state codes 0 and 1 to enum constants, and back through createFromValue.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ServerLockState(public val value: Short) {
    @SerialName("0")
    UNLOCKED(0),

    @SerialName("1")
    LOCKED(1);

    public companion object {
        public fun createFromValue(value: Short): ServerLockState {
            // Scans the constants linearly; a value other than 0 or 1 makes first throw
            // NoSuchElementException rather than return null.
            return ServerLockState.values().first { it.value == value }
        }

        public fun createFromValues(values: Array<Short>): Array<ServerLockState> {
            return values.map({ createFromValue(it) }).toTypedArray()
        }
    }
}
