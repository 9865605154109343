/*
 * Holds a device name and a Bluetooth LE name, and converts them to and from a fixed 80-byte
 * layout: 40 bytes for the device name, then 40 for the BLE name. deserializeFrom reads both byte
 * arrays in that order from one stream, and deserializeArrayFrom cuts consecutive 80-byte records
 * and decodes each one. serialize writes the raw values back in the same order, so both directions
 * must keep that field order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Utf8String
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Device names.
 *
 * @property deviceName The device name.
 * @property bleDeviceName The Bluetooth LE name.
 */
@Serializable
data class DeviceNames(
    val deviceName: Utf8String,
    val bleDeviceName: Utf8String,
): StructureType {
    companion object {
        const val DEVICE_NAME_COUNT = 40
        const val BLE_DEVICE_NAME_COUNT = 40
        /**
         * This is the sum of the two name sizes, 40 + 40, and it is the stride that
         * deserializeArrayFrom uses between records.
         */
        const val SERIALIZED_BYTE_COUNT = 80

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): DeviceNames {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val deviceName = Utf8String(UInt8.deserializeArrayFrom(stream, DEVICE_NAME_COUNT))
            // The shared stream has already moved past the first 40 bytes, so this read takes
            // bytes 40 to 79.
            val bleDeviceName = Utf8String(UInt8.deserializeArrayFrom(stream, BLE_DEVICE_NAME_COUNT))

            return DeviceNames(deviceName, bleDeviceName)
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<DeviceNames> {
            val deviceNamesList = ArrayList<DeviceNames>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            repeat(count) {
                // Each pass takes the next 80 bytes, so record n starts at byte n * 80; for
                // example, a count of 3 reads bytes 0 to 239.
                val deviceNames = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                deviceNamesList.add(deviceNames)
            }

            return deviceNamesList.toTypedArray()
        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serializeArray(_deviceName, DEVICE_NAME_COUNT)
        stream.serializeArray(_bleDeviceName, BLE_DEVICE_NAME_COUNT)

        return stream.getBytes()
    }

    @Transient
    private val _deviceName = deviceName.rawValue
    @Transient
    private val _bleDeviceName = bleDeviceName.rawValue
}
