/*
 * Converts a lock action and its fail-if-not-granted flag to and from fixed-length bytes. The
 * constructor wraps both values in Enum8 and Bool8 once. serialize writes them through a
 * StreamSerializableStream, and the companion reads them back in the same order, one at a time or
 * as a packed array.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Parameter of a server lock action: the type of the action (encoded as an 8-bit enum) and a flag
 * telling whether the operation should fail if the lock is not granted.
 */
@Serializable
data class ServerLockAction(val lockAction: LockActionType, val failIfNotGranted: kotlin.Boolean) : com.galvemex.communicationtypes.controller.StructureType {
    /**
     * Transient keeps these wrappers out of the kotlinx form, which carries only the two
     * constructor properties.
     */
    @Transient
    private val _lockAction = Enum8(lockAction.value)

    @Transient
    private val _failIfNotGranted = Bool8(failIfNotGranted)

    /**
     * The lock action is written before the flag, and deserializeFrom reads them in that order, so
     * swapping these lines breaks round trips.
     */
    override fun serialize(byteOrder: com.galvemex.communicationtypes.controller.ByteOrder): kotlin.Array<kotlin.Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(this._lockAction)
        stream.serialize(this._failIfNotGranted)
        return stream.getBytes()
    }

    companion object {
        /**
         * Byte length of one serialized value; deserializeArrayFrom steps through its input by
         * this amount.
         */
        const val SERIALIZED_BYTE_COUNT = 2
        fun deserializeFrom(bytes: kotlin.Array<kotlin.Byte>, byteOrder: com.galvemex.communicationtypes.controller.ByteOrder = ByteOrder.LITTLE_ENDIAN): ServerLockAction {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val lockAction = LockActionType.createFromValue(Enum8.deserializeFrom(stream).get())
            val failIfNotGranted = Bool8.deserializeFrom(stream).get()
            return ServerLockAction(lockAction, failIfNotGranted)
        }

        /**
         * Reads count records back to back, each SERIALIZED_BYTE_COUNT bytes long: a count of 3
         * uses 6 bytes and gives three elements, and a count of 0 gives an empty array.
         */
        fun deserializeArrayFrom(bytes: kotlin.Array<kotlin.Byte>, count: kotlin.Int, byteOrder: com.galvemex.communicationtypes.controller.ByteOrder = ByteOrder.LITTLE_ENDIAN): kotlin.Array<ServerLockAction> {
            val list = ArrayList<ServerLockAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                list.add(ServerLockAction.deserializeFrom(stream.getBytes(ServerLockAction.SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return list.toTypedArray()
        }
    }
}
