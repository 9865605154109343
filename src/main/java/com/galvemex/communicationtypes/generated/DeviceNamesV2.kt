/*
 * Converts a pair of UTF-8 device names to and from an 82-byte binary record made of two 41-byte
 * fields. Deserialization and serialize both handle the device name first and the BLE device name
 * second, so the two must keep that order. The array reader cuts consecutive 82-byte blocks and
 * parses each one alone.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Utf8String
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DeviceNamesV2 (
    val deviceName: Utf8String,
    val bleDeviceName: Utf8String
) : StructureType {
    /**
     * The raw bytes are taken once at construction for serialize to use, and Transient keeps them
     * out of kotlinx serialization.
     */
    @Transient
    private val _deviceName : Array<UInt8> = deviceName.rawValue
    @Transient
    private val _bleDeviceName : Array<UInt8> = bleDeviceName.rawValue

    companion object {
        /*
         * Counts
         */

        const val DEVICE_NAME_COUNT: Int = 41
        const val BLE_DEVICE_NAME_COUNT: Int = 41
        /**
         * 41 + 41 = 82, the byte length of one record, which deserializeArrayFrom uses to step
         * through its input.
         */
        const val SERIALIZED_BYTE_COUNT: Int = DEVICE_NAME_COUNT + BLE_DEVICE_NAME_COUNT

        /*
         * Deserialization
         */

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : DeviceNamesV2 {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val deviceName = Utf8String(UInt8.deserializeArrayFrom(stream, DEVICE_NAME_COUNT))
            val bleDeviceName = Utf8String(UInt8.deserializeArrayFrom(stream, BLE_DEVICE_NAME_COUNT))

            return DeviceNamesV2 (
                deviceName = deviceName,
                bleDeviceName = bleDeviceName
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : Array<DeviceNamesV2> {
            val output = ArrayList<DeviceNamesV2>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                // Each element gets its own 82-byte slice, so for a count of 3 the input must
                // supply 246 bytes.
                val element = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                output.add(element)
            }

            return output.toTypedArray()
        }

    }

    /*
     * Serialize
     */

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // The field order here must match deserializeFrom.
        stream.serializeArray(_deviceName, DEVICE_NAME_COUNT)
        stream.serializeArray(_bleDeviceName, BLE_DEVICE_NAME_COUNT)

        return stream.bytes
    }

}
