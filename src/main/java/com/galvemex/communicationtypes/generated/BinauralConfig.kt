/*
 * Packs a network ID and a 16-entry encryption key into one record that can be written to bytes
 * and read back in a chosen byte order. At construction, the public Long and Short values are
 * wrapped in UInt32 and UInt8 fields. serialize writes those fields in a fixed order: the ID
 * first, then the key. The companion reads that same order back, and it can also split a buffer
 * into fixed 20-byte records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * This struct groups network ID and encryption key.
 *
 * @property networkId The binaural network ID.
 * @property encryptionKey The binaural encryption key.
 */
@Serializable
data class BinauralConfig(
    public val networkId: Long,
    public val encryptionKey: Array<Short>
) : StructureType {

    // ---------------------------------------------------------------------------------------------
    // private
    // ---------------------------------------------------------------------------------------------

    @Transient
    private val _networkId = UInt32(networkId)
    @Transient
    private val _encryptionKey = encryptionKey.map { UInt8(it) }.toTypedArray()

    // ---------------------------------------------------------------------------------------------
    // ByteSerializable
    // ---------------------------------------------------------------------------------------------

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_networkId)
        // The count of 16 is passed explicitly and matches what deserializeFrom reads, so this
        // write order must stay in step with the companion's decoding.
        stream.serializeArray(_encryptionKey, ENCRYPTION_KEY_COUNT)

        return stream.getBytes()
    }

    // ---------------------------------------------------------------------------------------------
    // equals & hashCode
    // ---------------------------------------------------------------------------------------------

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BinauralConfig) return false

        if (networkId != other.networkId) return false
        // Arrays compare by reference by default, so contentEquals is needed for two configs with
        // the same key values to be equal.
        if (!encryptionKey.contentEquals(other.encryptionKey)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = networkId.hashCode()

        // contentHashCode keeps the hash consistent with the content-based equals above.
        result = 31 * result + encryptionKey.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "BinauralConfig(" +
            "networkId=" + networkId + ", " +
            "encryptionKey=" + encryptionKey.contentToString() + ")"
    }

    // ---------------------------------------------------------------------------------------------
    // companion object
    // ---------------------------------------------------------------------------------------------

    public companion object {
        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): BinauralConfig {
            val stream = StreamSerializableStream(
                inputBytes = bytes,
                byteOrder = byteOrder
            )

            // Reads in the order serialize writes: the ID, then exactly ENCRYPTION_KEY_COUNT key
            // entries. get() yields the plain Long and Short-array values the constructor takes.
            val networkId = UInt32.deserializeFrom(stream).get()
            val encryptionKey = UInt8.deserializeArrayFrom(stream, ENCRYPTION_KEY_COUNT).get()

            return BinauralConfig(
                networkId = networkId,
                encryptionKey = encryptionKey
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<BinauralConfig> {
            val result = ArrayList<BinauralConfig>()

            val stream = StreamSerializableStream(
                inputBytes = bytes,
                byteOrder = byteOrder
            )

            for (i in 0 until count) {
                // Each pass requests SERIALIZED_BYTE_COUNT bytes from the shared stream and
                // decodes them as one record, so a count of 3 reads three 20-byte slices.
                val obj = deserializeFrom(stream.getBytes( SERIALIZED_BYTE_COUNT), byteOrder)
                result.add(obj)
            }

            return result.toTypedArray()
        }

        @Suppress("MemberVisibilityCanBePrivate")
        public const val ENCRYPTION_KEY_COUNT: Int = 16

        /**
         * Equals the encoded size: the 4-byte UInt32 ID plus 16 one-byte key entries, 4 + 16 = 20.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 20
    }
}
