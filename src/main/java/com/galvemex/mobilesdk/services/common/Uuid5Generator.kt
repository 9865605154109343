package com.galvemex.mobilesdk.services.common

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID

/**
 * Name-based UUIDs (version 5, SHA-1): the same name always gives the same UUID.
 */
internal object Uuid5Generator {

    /** RFC 4122 namespace for ISO object identifiers. */
    private val NAMESPACE: UUID = UUID.fromString("6ba7b812-9dad-11d1-80b4-00c04fd430c8")

    fun generate(name: String, namespace: UUID = NAMESPACE): UUID {
        val digest = MessageDigest.getInstance("SHA-1")
        digest.update(ByteBuffer.allocate(16).putLong(namespace.mostSignificantBits).putLong(namespace.leastSignificantBits).array())
        val hash = digest.digest(name.toByteArray(Charsets.UTF_8))
        hash[6] = ((hash[6].toInt() and 0x0f) or 0x50).toByte()
        hash[8] = ((hash[8].toInt() and 0x3f) or 0x80).toByte()
        val buffer = ByteBuffer.wrap(hash, 0, 16)
        return UUID(buffer.long, buffer.long)
    }
}
