package com.galvemex.mobilecore

/**
 * A response with data from a hearing device partner (e.g. a hearing aid).
 */
@OptIn(ExperimentalUnsignedTypes::class)
data class HpResponse(
    val hpCommandId: UByte,
    /**
     * The ACK type.
     */
    val ack: HpAccess.AckType,
    /**
     * The payload of this response.
     */
    val payload: UByteArray
) {
    /**
     * Overridden so the UByteArray payload is compared by content. The ack enum can be compared
     * directly because each case is a single instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HpResponse

        // The payload is compared by content, not by reference.
        return hpCommandId == other.hpCommandId &&
            ack == other.ack &&
            payload.contentEquals(other.payload)
    }

    override fun hashCode(): Int {
        var result = hpCommandId.hashCode()
        result = 31 * result + ack.hashCode()
        result = 31 * result + payload.contentHashCode()
        return result
    }
}
