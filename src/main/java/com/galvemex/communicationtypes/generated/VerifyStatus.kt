/*
 * Maps the numeric verification result codes to named constants, which kotlinx serializes as each
 * code's decimal string, and looks up constants from raw Short codes.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * VerifyStatus enumeration.
 */
@Serializable
enum class VerifyStatus(val value: Short) {
    @SerialName("0")
    OK(0),

    @SerialName("1")
    FAILED(1),

    @SerialName("2")
    CRC_NONEXIST_FILE(2),

    @SerialName("3")
    CRC_ERROR_FAT(3),

    @SerialName("4")
    CRC_ERROR_FILE(4);

    companion object {
        /**
         * This searches the constants in order. A code that no constant has, such as 5, makes
         * first throw NoSuchElementException.
         */
        fun createFromValue(value: Short): VerifyStatus = values().first { it.value == value }
        fun createFromValues(values: Array<Short>): Array<VerifyStatus> = values.map { createFromValue(it) }.toTypedArray()
    }
}
