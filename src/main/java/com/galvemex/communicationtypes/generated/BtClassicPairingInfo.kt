package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.BtAddress
import com.galvemex.communicationtypes.semantictypes.Utf8String
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Pairing data to configure a pairing
 *
 * Index | Length | Name | Description           | Value Range            | Unit
 * ------|--------|------|-----------------------|------------------------|-----
 * 0     | 6      | DeviceAddress | BT Device Address | Valid BT Device Address | -
 * 6     | 40     | DeviceName | BT Device Name | 0-40 chars' | -
 */
@Serializable
data class BtClassicPairingInfo(
    val deviceAddress: BtAddress,
    val deviceName: Utf8String
) : StructureType {
    /**
     * The two field counts add up to the structure size: 6 + 40 = 46 = SERIALIZED_BYTE_COUNT.
     */
    companion object {
        /** BtAddress - BT Device Address */
        const val DEVICE_ADDRESS_COUNT :Int = (6)

        /** BtName - BT Device Name */
        const val DEVICE_NAME_COUNT :Int = (40)

        /** Size of the structure in bytes */
        const val SERIALIZED_BYTE_COUNT :Int = (46)

        /**
         * Deseriliazes an array of BtClassicPairingInfo
         * @param bytes representation of an array of BtClassicPairingInfo
         * @param count count of BtClassicPairingInfo
         * @param byteOrder ByteOrder used to deserialize
         * @return array of BtClassicPairingInfo
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder:ByteOrder = ByteOrder.LITTLE_ENDIAN):Array<BtClassicPairingInfo> {
            val values = ArrayList<BtClassicPairingInfo>()
            val stream : StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                // Each element takes exactly SERIALIZED_BYTE_COUNT bytes from the shared stream,
                // so element i starts at byte i * 46. For example, count 3 reads 138 bytes, and
                // count 0 returns an empty array.
                values.add(deserializeFrom(bytes = stream.getBytes(BtClassicPairingInfo.SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }
            return values.toTypedArray()
        }

        /**
         * Desiralizes a single BtClassicPairingInfo
         * @param bytes holding a single BtClassicPairingInfo
         * @param byteOrder ByteOrder used to deserialize
         * @return the single BtClassicPairingInfo
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):BtClassicPairingInfo
        {
            val stream : StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)

            // Deserialize BtAddress - BT Device Address
            val btAddressSerValue = UInt8.deserializeArrayFrom(stream, BtClassicPairingInfo.DEVICE_ADDRESS_COUNT)
            val btAddressSerValueTmp = BtAddress(btAddressSerValue)

            // Deserialize BtName - BT Device Name
            val btNameSerValue = UInt8.deserializeArrayFrom(stream, BtClassicPairingInfo.DEVICE_NAME_COUNT)
            val btNameSerValueTmp = Utf8String(btNameSerValue)

            // Create and return BtClassicPairingInfo
            return BtClassicPairingInfo(
                deviceAddress = btAddressSerValueTmp,
                deviceName = btNameSerValueTmp
            )
        }
    }

    @Transient
    private val _deviceAddress : Array<UInt8> = deviceAddress.rawValue
    @Transient
    private val _deviceName : Array<UInt8> = deviceName.rawValue

    /**
     * Serializes BtClassicPairingInfo to an array of Byte
     * @param byteOrder ByteOrder used to serialize
     * @return array of bytes holding the BtClassicPairingInfo
     */
    override fun serialize(byteOrder: ByteOrder) : Array<Byte>
    {
        // Fields are written in the same order deserializeFrom reads them, and the round trip
        // depends on that order.
        val stream: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)

        // Serialize BtAddress - BT Device Address
        stream.serializeArray(_deviceAddress, BtClassicPairingInfo.DEVICE_ADDRESS_COUNT)

        // Serialize BtName - BT Device Name
        stream.serializeArray(_deviceName, BtClassicPairingInfo.DEVICE_NAME_COUNT)

        return stream.getBytes()
    }
}
