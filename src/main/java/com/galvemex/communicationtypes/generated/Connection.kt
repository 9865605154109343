/*
 * Holds the five settings of a connection and converts them to and from bytes in a chosen byte
 * order. Each property has a wrapper value built at construction, and serialize writes those
 * wrappers into a stream in declaration order. deserializeFrom reads the values back in that same
 * order, so the two must be changed together. deserializeArrayFrom cuts a buffer into records of
 * SERIALIZED_BYTE_COUNT bytes each.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class Connection (
    val clientId: Long,
    val serverLockTimeOut: Int,
    val atomicAccessTimeOut: Int,
    val confidentialityLevel: ConfidentialityLevel,
    val integrityLevel: IntegrityLevel
    ): StructureType {
    /**
     * The wrapper fields are transient, so kotlinx serialization skips them. They exist only for
     * serialize and are rebuilt from the properties whenever an instance is created, including
     * through copy.
     */
    @Transient
    private val _clientId = UInt32(this.clientId)

    @Transient
    private val _serverLockTimeOut = UInt16(this.serverLockTimeOut)

    @Transient
    private val _atomicAccessTimeOut = UInt16(this.atomicAccessTimeOut)

    @Transient
    private val _confidentialityLevel = Enum8(this.confidentialityLevel.value)

    @Transient
    private val _integrityLevel = Enum8(this.integrityLevel.value)

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun serialize(
        byteOrder: ByteOrder
        ): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_clientId)
        stream.serialize(_serverLockTimeOut)
        stream.serialize(_atomicAccessTimeOut)
        stream.serialize(_confidentialityLevel)
        stream.serialize(_integrityLevel)
        return stream.getBytes()
    }

    public companion object {
        /**
         * This must equal the number of bytes serialize writes, because deserializeArrayFrom moves
         * forward by exactly this amount for each record.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 10

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
            ): Connection {
            val stream = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)
            // Named arguments are evaluated in the order they are written, so these reads consume
            // the stream top to bottom in the same field order serialize used.
            return Connection(
                clientId = UInt32.deserializeFrom(stream).get(),
                serverLockTimeOut = UInt16.deserializeFrom(stream).get(),
                atomicAccessTimeOut = UInt16.deserializeFrom(stream).get(),
                confidentialityLevel = ConfidentialityLevel.createFromValue(Enum8.deserializeFrom(stream).get()),
                integrityLevel = IntegrityLevel.createFromValue(Enum8.deserializeFrom(stream).get())
            )
        }

        /**
         * With count 3 this takes bytes 0 to 9, 10 to 19 and 20 to 29 from the shared stream and
         * decodes each slice with a fresh stream. With count 0 it returns an empty array.
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<Connection> {
            val list = ArrayList<Connection>()
            val stream = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)
            for (i in 0 until count) {
                list.add(Connection.deserializeFrom(bytes = stream.getBytes(Connection.SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }
            return list.toTypedArray()
        }
    }

    override fun toString(): String {
        return "Connection(clientId=$clientId, serverLockTimeOut=$serverLockTimeOut, atomicAccessTimeOut=$atomicAccessTimeOut, confidentialityLevel=$confidentialityLevel, integrityLevel=$integrityLevel)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Connection

        if (clientId != other.clientId) return false
        if (serverLockTimeOut != other.serverLockTimeOut) return false
        if (atomicAccessTimeOut != other.atomicAccessTimeOut) return false
        if (confidentialityLevel != other.confidentialityLevel) return false
        if (integrityLevel != other.integrityLevel) return false

        return true
    }

    /**
     * This combines the same five values that equals compares, so equal instances get the same
     * hash. The wrapper fields are left out of both.
     */
    override fun hashCode(): Int {
        var result = clientId.hashCode()
        result = 31 * result + serverLockTimeOut
        result = 31 * result + atomicAccessTimeOut
        result = 31 * result + confidentialityLevel.hashCode()
        result = 31 * result + integrityLevel.hashCode()
        return result
    }
}
