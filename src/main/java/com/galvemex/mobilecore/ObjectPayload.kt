/*
 * Wraps serialized bytes with equality and hashing by content, so two payloads holding the same
 * bytes compare equal.
 */
package com.galvemex.mobilecore

/** Serialized content of a device object. */
class ObjectPayload(val content: ByteArray) {
    constructor(content: List<Byte>) : this(content.toByteArray())

    override fun equals(other: Any?): Boolean = other is ObjectPayload && content.contentEquals(other.content)

    override fun hashCode(): Int = content.contentHashCode()

    /**
     * Shows only the byte count and keeps the content itself out of logs.
     */
    override fun toString(): String = "ObjectPayload(size=${content.size})"
}
