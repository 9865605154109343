/*
 * Represents one paired classic Bluetooth device record and converts it to and from a fixed-length
 * byte layout. serialize writes the fields in declaration order from private transient wire-form
 * copies made at construction. The companion's deserializeFrom reads them back in the same order,
 * and deserializeArrayFrom splits a buffer into fixed-size records. equals and hashCode are
 * overridden so that array properties compare by content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import com.galvemex.communicationtypes.semantictypes.BtAddress
import com.galvemex.communicationtypes.semantictypes.Utf8String
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BtClassicPairedDeviceInfo(
    val validity: Validity,
    val remoteDeviceId: Array<Short>,
    val deviceAddress: BtAddress,
    val deviceName: Utf8String,
    val classOfDevice: Array<Short>,
    val pairedViaCtkd: Boolean
): StructureType {
    /**
     * Field order here is the wire layout and must stay in step with deserializeFrom. Each array
     * is written with its COUNT constant, so every record has the same length.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val output = StreamSerializableStream(byteOrder = byteOrder)
        output.serialize(this.internal_validity)
        output.serializeArray(this.internal_remoteDeviceId, REMOTE_DEVICE_ID_COUNT)
        output.serializeArray(this.internal_deviceAddress, DEVICE_ADDRESS_COUNT)
        output.serializeArray(this.internal_deviceName, DEVICE_NAME_COUNT)
        output.serializeArray(this.internal_classOfDevice, CLASS_OF_DEVICE_COUNT)
        output.serialize(this.internal_pairedViaCtkd)
        return output.bytes
    }

    /**
     * A data class would compare Array properties by reference, so contentEquals is used to make
     * two records with equal array contents equal.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if(this === other) return true
        if (other == null || this::class != other::class) return false

        other as BtClassicPairedDeviceInfo

        if (this.validity != other.validity) return false
        if (!this.remoteDeviceId.contentEquals(other.remoteDeviceId)) return false
        if (this.deviceAddress != other.deviceAddress) return false
        if (this.deviceName != other.deviceName) return false
        if (!this.classOfDevice.contentEquals(other.classOfDevice)) return false
        if (this.pairedViaCtkd != other.pairedViaCtkd) return false

        return true
    }

    /**
     * Combines the properties with the usual factor of 31 and uses contentHashCode for the arrays,
     * so objects that equals treats as equal also get equal hashes.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + this.validity.hashCode()
        result = 31 * result + this.remoteDeviceId.contentHashCode()
        result = 31 * result + this.deviceAddress.hashCode()
        result = 31 * result + this.deviceName.hashCode()
        result = 31 * result + this.classOfDevice.contentHashCode()
        result = 31 * result + this.pairedViaCtkd.hashCode()
        return result
    }

    companion object {
        /**
         * deserializeArrayFrom uses this as the stride between records, so it must match the
         * length serialize produces. The array counts 8 + 6 + 40 + 3 add to 57, which leaves 2 for
         * the validity and flag fields.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 59
        const val REMOTE_DEVICE_ID_COUNT: Int = 8
        const val DEVICE_ADDRESS_COUNT: Int = 6
        const val DEVICE_NAME_COUNT: Int = 40
        const val CLASS_OF_DEVICE_COUNT: Int = 3

        /**
         * Reads count back-to-back records, taking SERIALIZED_BYTE_COUNT bytes for each and
         * decoding that slice on its own stream. For example, a count of 3 consumes bytes 0 to
         * 176, and a count of 0 returns an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BtClassicPairedDeviceInfo> {
            val resultMutableList = mutableListOf<BtClassicPairedDeviceInfo>()
            val inputStream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count)
                resultMutableList.add(deserializeFrom(inputStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            return resultMutableList.toTypedArray()
        }

        /**
         * Reads the fields in exactly the order serialize writes them. The byte order defaults to
         * little-endian, so data serialized with another order needs it passed here.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BtClassicPairedDeviceInfo {
            val inputStream = StreamSerializableStream(bytes, byteOrder)
            val validity = Validity.createFromValue(Enum8.deserializeFrom(inputStream).get())
            val remoteDeviceId = UInt8.deserializeArrayFrom(inputStream, REMOTE_DEVICE_ID_COUNT).get()
            val deviceAddress = BtAddress(UInt8.deserializeArrayFrom(inputStream, DEVICE_ADDRESS_COUNT))
            val deviceName = Utf8String(UInt8.deserializeArrayFrom(inputStream, DEVICE_NAME_COUNT))
            val classOfDevice = UInt8.deserializeArrayFrom(inputStream, CLASS_OF_DEVICE_COUNT).get()
            val pairedViaCtkd = Bool8.deserializeFrom(inputStream).get()

            return BtClassicPairedDeviceInfo(
                validity = validity,
                remoteDeviceId = remoteDeviceId,
                deviceAddress = deviceAddress,
                deviceName = deviceName,
                classOfDevice = classOfDevice,
                pairedViaCtkd = pairedViaCtkd
            )
        }
    }

    /* Internals */

    @Transient
    private val internal_validity: Enum8 = Enum8(this.validity.value)
    /**
     * These wire-form copies are marked Transient so kotlinx.serialization skips them, and they
     * are computed once at construction. remoteDeviceId and classOfDevice are mapped into new
     * arrays, so changing the public arrays afterwards does not change what serialize writes.
     */
    @Transient
    private val internal_remoteDeviceId: Array<UInt8> = this.remoteDeviceId.map { UInt8(it) }.toTypedArray()
    @Transient
    private val internal_deviceAddress: Array<UInt8> = this.deviceAddress.rawValue
    @Transient
    private val internal_deviceName: Array<UInt8> = this.deviceName.rawValue
    @Transient
    private val internal_classOfDevice: Array<UInt8> = this.classOfDevice.map { UInt8(it) }.toTypedArray()
    @Transient
    private val internal_pairedViaCtkd: Bool8 = Bool8(this.pairedViaCtkd)}
