package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This enum describes the size of an NVM page in bytes.
 */
@Serializable
enum class NvmPage(val value: Short) {
    /**
     * Page size of 128 bytes.
     */
    @SerialName("0")
    SIZE128(0),

    /**
     * Page size of 256 bytes.
     */
    @SerialName("1")
    SIZE256(1),

    /**
     * Page size of 512 bytes.
     */
    @SerialName("2")
    SIZE512(2),

    /**
     * Page size of 1024 bytes.
     */
    @SerialName("3")
    SIZE1024(3);

    /**
     * Lookup goes by the page code, not the byte count: createFromValue(2) gives SIZE512. A code
     * outside 0 to 3 makes first throw NoSuchElementException, and createFromValues then fails as
     * a whole.
     */
    companion object {
        /**
         * Creates a enum value according to the [value].
         */
        fun createFromValue(value: Short): NvmPage = NvmPage.values().first { it.value == value }

        /**
         * Creates a array of enum values according to the [values].
         */
        fun createFromValues(values: Array<Short>) = values.map(::createFromValue).toTypedArray()
    }
}
