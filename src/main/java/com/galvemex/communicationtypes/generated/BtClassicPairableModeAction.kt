/*
 * Holds a Bluetooth Classic pairable-mode action and converts it to and from a fixed byte layout.
 * The constructor precomputes the raw wire forms of its three properties. serialize writes them in
 * order: flag, timeout, then address bytes. The companion reads them back in that same order, and
 * equality and hashing use only the three constructor properties.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.BtAddress
import com.galvemex.communicationtypes.semantictypes.Seconds
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BtClassicPairableModeAction(
    val anyDevice: Boolean,
    val timeout: Seconds,
    val btAddress: BtAddress
) : StructureType {

    /**
     * Transient keeps these derived wire forms out of kotlinx serialization, so only the three
     * constructor properties are encoded there.
     */
    @Transient
    private val _anyDevice: Bool8 = Bool8(anyDevice)
    @Transient
    private val _timeout: UInt16 = timeout.rawValue
    @Transient
    private val _btAddress: Array<UInt8> = btAddress.rawValue

    /**
     * Compares only the constructor properties; the transient fields are derived from them, so
     * leaving them out loses nothing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        val otherConcrete = other as BtClassicPairableModeAction
        if (anyDevice != otherConcrete.anyDevice) return false
        if (timeout != otherConcrete.timeout) return false
        if (btAddress != otherConcrete.btAddress) return false

        return true
    }

    /**
     * Combines the same three properties that equals compares, with multiplier 31, so equal
     * instances hash equally.
     */
    override fun hashCode(): Int {
        var result = anyDevice.hashCode()
        result = 31 * result + timeout.hashCode()
        result = 31 * result + btAddress.hashCode()
        return result
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(this._anyDevice)
        stream.serialize(this._timeout)
        // Writes exactly BT_ADDRESS_COUNT (6) address elements.
        stream.serializeArray(this._btAddress, BT_ADDRESS_COUNT)
        return stream.bytes
    }

    companion object {
        internal const val BT_ADDRESS_COUNT = 6

        /**
         * Per-record stride for deserializeArrayFrom, so it must match the number of bytes
         * serialize produces.
         */
        const val SERIALIZED_BYTE_COUNT = 9

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<BtClassicPairableModeAction> {
            val result = ArrayList<BtClassicPairableModeAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next 9 bytes and parses them with a fresh stream, so a record
            // cannot read into its neighbour; a count of 0 returns an empty array.
            for (i in 0 until count) {
                val bytes0 = stream.getBytes(SERIALIZED_BYTE_COUNT)
                val element0 = deserializeFrom(bytes0, byteOrder)
                result.add(element0)
            }
            return result.toTypedArray()
        }

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): BtClassicPairableModeAction {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Reads must follow the serialize order (flag, timeout, address), or the fields are
            // misaligned.
            val anyDevice0 = Bool8.deserializeFrom(stream).get()
            val timeout0 = Seconds(UInt16.deserializeFrom(stream))
            val btAddress0 = BtAddress(UInt8.deserializeArrayFrom(stream, BT_ADDRESS_COUNT))

            return BtClassicPairableModeAction(anyDevice0, timeout0, btAddress0)
        }
    }
}
