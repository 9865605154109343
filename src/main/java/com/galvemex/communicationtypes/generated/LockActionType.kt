/*
 * Maps lock action codes 0 (unlock) and 1 (lock) to enum constants and back; serialization writes
 * each code string.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LockActionType(val value: Short) {
    @SerialName("0")
    UNLOCK(0x00),
    @SerialName("1")
    LOCK(0x01),;

    companion object {
        fun createFromValue(value: Short): LockActionType {
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<LockActionType> {
            // A single unknown code makes the whole conversion throw.
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
