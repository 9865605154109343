package com.galvemex.mobilecore

/**
 * A request for data from a hearing device partner (e.g. a hearing aid).
 */
@OptIn(ExperimentalUnsignedTypes::class)
data class HpRequest(
    /**
     * The HP command ID of this request.
     */
    val hpCommandId: UByte,
    /**
     * The payload of this request.
     */
    val payload: UByteArray,
    /**
     * The size of the response.
     */
    val responseSize: UByte
) {
    /**
     * Overridden because the generated equals would compare the UByteArray payload by identity.
     * hashCode below must use contentHashCode to stay consistent with it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HpRequest

        // The payload is compared by content, not by reference.
        return hpCommandId == other.hpCommandId &&
            payload.contentEquals(other.payload) &&
            responseSize == other.responseSize
    }

    /**
     * Hashes the same fields that equals compares, with the payload hashed by content.
     */
    override fun hashCode(): Int {
        var result = hpCommandId.hashCode()
        result = 31 * result + payload.contentHashCode()
        result = 31 * result + responseSize.hashCode()
        return result
    }
}
