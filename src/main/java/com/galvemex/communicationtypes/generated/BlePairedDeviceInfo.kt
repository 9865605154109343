/*
 * Converts a record of a device paired over BLE to and from a fixed 17-byte layout. At
 * construction each field is turned into a wire-level wrapper (Enum8 or an array of UInt8), and
 * serialize writes these in field order to a StreamSerializableStream. The companion's
 * deserializeFrom reads the same fields back in the same order and rebuilds the typed values.
 * deserializeArrayFrom splits a buffer into consecutive 17-byte slices and decodes each one.
 * equals and hashCode treat the ID array by content, so two records holding equal values match.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import com.galvemex.communicationtypes.semantictypes.BtAddress

import kotlinx.serialization.Serializable

/**
 * This data structure describes a remote device that has been paired over BLE.
 */
@kotlinx.serialization.Serializable
data class BlePairedDeviceInfo(
        val validity: Validity,
        /**
     * Fixed-size ID of the remote device ([REMOTE_DEVICE_ID_COUNT] entries).
     */
        val remoteDeviceId: Array<Short>,
        /**
     * Device address type
     */
        val deviceAddressType: BleIdentityAddressType,
        /**
     * Device address
     */
        val deviceAddress: BtAddress,
        @Serializable(with = BleDeviceCategorySerializer::class)
        /**
     * Type of remote
     */
        val deviceCategory: BleDeviceCategory) : StructureType
{
    // The wire forms are built once when the object is created, so serialize only writes them;
    // each enum contributes its numeric value.
    private val _validity: Enum8 = Enum8(validity.value)
    private val _remoteDeviceId: Array<UInt8> = remoteDeviceId.map {
        UInt8(it)
    }.toTypedArray()
    private val _deviceAddressType: Enum8 = Enum8(deviceAddressType.value)
    private val _deviceAddress: Array<UInt8> = deviceAddress.rawValue
    private val _deviceCategory: Enum8 = Enum8(deviceCategory.value)
    // Kotlin arrays compare by identity, so remoteDeviceId is checked with contentEquals; the
    // other fields use their own equals.
    override fun equals(other: Any?): Boolean =
        this === other || other != null && this::class == other::class && run {
            other as BlePairedDeviceInfo
            validity == other.validity 
                && remoteDeviceId.contentEquals(other.remoteDeviceId) 
                && deviceAddressType == other.deviceAddressType 
                && deviceAddress == other.deviceAddress 
                && deviceCategory == other.deviceCategory
        }
    // Combines the same five fields that equals compares, using contentHashCode for the array so
    // that equal records give equal hashes.
    override fun hashCode(): Int =
        (((((31 * 0 + validity.hashCode())
            * 31 + remoteDeviceId.contentHashCode())
            * 31 + deviceAddressType.hashCode())
            * 31 + deviceAddress.hashCode())
            * 31 + deviceCategory.hashCode())
    // The write order here must match the read order in deserializeFrom; swapping either side
    // shifts every later field to the wrong bytes.
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_validity)
        stream.serializeArray(_remoteDeviceId, REMOTE_DEVICE_ID_COUNT)
        stream.serialize(_deviceAddressType)
        stream.serializeArray(_deviceAddress, DEVICE_ADDRESS_COUNT)
        stream.serialize(_deviceCategory)
        return stream.bytes
    }
    override fun toString(): String = "BlePairedDeviceInfo(validity=$validity, remoteDeviceId=${remoteDeviceId.contentToString()}, deviceAddressType=$deviceAddressType, deviceAddress=$deviceAddress, deviceCategory=$deviceCategory)"
    companion object 
    {
        // One validity byte, plus 8 ID bytes, plus one address-type byte, plus 6 address bytes,
        // plus one category byte, gives 17.
        const val SERIALIZED_BYTE_COUNT: Int = 17
        
        const val REMOTE_DEVICE_ID_COUNT: Int = 8
        const val DEVICE_ADDRESS_COUNT: Int = 6
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BlePairedDeviceInfo {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Fields are read in the order serialize writes them, and each enum value is mapped
            // back through createFromValue.
            val validity = Validity.createFromValue(Enum8.deserializeFrom(stream).get())
            val remoteDeviceId = UInt8.deserializeArrayFrom(stream, REMOTE_DEVICE_ID_COUNT).get()
            val deviceAddressType = BleIdentityAddressType.createFromValue(Enum8.deserializeFrom(stream).get())
            val deviceAddress = BtAddress(UInt8.deserializeArrayFrom(stream, DEVICE_ADDRESS_COUNT))
            val deviceCategory = BleDeviceCategory.createFromValue(Enum8.deserializeFrom(stream).get())
            return BlePairedDeviceInfo(validity = validity, remoteDeviceId = remoteDeviceId, deviceAddressType = deviceAddressType, deviceAddress = deviceAddress, deviceCategory = deviceCategory)
        }
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BlePairedDeviceInfo> {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each element takes the next 17 bytes, so a count of 3 reads 51 bytes; each slice is
            // decoded by a new stream, and a count of 0 returns an empty array.
            return (0 until count).map { deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder) }.toTypedArray()
        }
    }
}
