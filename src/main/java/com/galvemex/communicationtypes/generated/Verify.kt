/*
 * Maps wire codes 0 and 1 to FAT and FAT_FILE. createFromValue throws NoSuchElementException for
 * any other code, and createFromValues converts an array one element at a time.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable enum class Verify constructor(val value: Short) {
    @SerialName("0") FAT(0),
    @SerialName("1") FAT_FILE(1);
    companion object {
        fun createFromValue(value: Short) = values().first { it.value == value }
        fun createFromValues(values: Array<Short>) = values.map { createFromValue(it) }.toTypedArray()
    }
}
