/*
 * Maps the short codes 1 and 0 to store and restore, and uses those same numbers as the serialized
 * names.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DataloggingStoreRestore(val value: Short) {
    @SerialName("1")
    STORE(1),

    @SerialName("0")
    RESTORE(0),

    ;

    companion object {
        fun createFromValue(value: Short): DataloggingStoreRestore {
            // Any code other than 1 or 0 throws NoSuchElementException.
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<DataloggingStoreRestore> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
