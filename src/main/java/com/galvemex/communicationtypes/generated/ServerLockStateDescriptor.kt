/*
 * Describes a server lock as a lock state plus an ownership flag, with a binary wire form of
 * SERIALIZED_BYTE_COUNT bytes. Constructing an instance also builds the transient Enum8 and Bool8
 * wrappers, and serialize writes them in that fixed order. The companion reads them back in the
 * same order from a byte array, singly or as a packed array.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ServerLockStateDescriptor(
    public val lockState: ServerLockState,
    public val owned: Boolean
) : StructureType {
    @Transient
    private val _lockState: Enum8  = Enum8(lockState.value)

    @Transient
    private val _owned: Bool8  = Bool8(owned)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Requires the exact same runtime class, so an instance of any other class is never equal
        // even if its fields match.
        if (other == null || this::class != other::class) return false

        val descriptor = other as ServerLockStateDescriptor

        if (this.lockState != descriptor.lockState) return false

        if (this.owned != descriptor.owned) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0

        result = result * 31 + this.lockState.hashCode()

        result = result * 31 + this.owned.hashCode()

        return result
    }

    /**
     * Writes the lock state first and then owned; deserializeFrom reads in the same order, so
     * reordering either side breaks round-tripping.
     */
    override fun serialize(byteOrder: ByteOrder)  = StreamSerializableStream(byteOrder = byteOrder).apply {
        serialize(_lockState)
        serialize(_owned)
    }.bytes

    override fun toString(): String {
        return "ServerLockStateDescriptor(lockState=$lockState, owned=$owned)"
    }

    public companion object {
        /**
         * Must match the hard-coded 2 in deserializeArrayFrom; change both together if the layout
         * grows.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 2

        /**
         * Reads count consecutive 2-byte records from one stream; for example, count 3 consumes
         * bytes 0–1, 2–3 and 4–5, and count 0 returns an empty array.
         */
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ServerLockStateDescriptor> {
            return ArrayList<ServerLockStateDescriptor>().apply {
                val stream = StreamSerializableStream(bytes, byteOrder)

                repeat(count) {
                    add(deserializeFrom(stream.getBytes(2), byteOrder))
                }
            }.toTypedArray()
        }

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
                ServerLockStateDescriptor {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // A stored code other than 0 or 1 makes createFromValue throw, so bad input fails here
            // rather than producing a descriptor.
            val lockState = ServerLockState.createFromValue(Enum8.deserializeFrom(stream).get())

            val owned = Bool8.deserializeFrom(stream).get()

            return ServerLockStateDescriptor(lockState, owned)
        }
    }
}
