/*
 * Holds an Int address and its bytes. equals and hashCode are overridden because arrays otherwise
 * compare by identity, so equal blocks need the same address and identical byte content.
 */
package com.galvemex.mobilecore

/**
 * A memory block address with accompanying data.
 */
public data class MemoryBlock(val address: Int, val data: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MemoryBlock

        if (address != other.address) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address
        result = 31 * result + data.contentHashCode()
        return result
    }
}
