package com.galvemex.mobilecore

/**
 * Unsigned form of an address and its data. Two buffers are equal, and hash alike, when their
 * addresses match and their byte values match element by element.
 */
public data class MemoryBuffer(
        val address: UInt,
        val data: UByteArray
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MemoryBuffer

        if (address != other.address) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }
}
