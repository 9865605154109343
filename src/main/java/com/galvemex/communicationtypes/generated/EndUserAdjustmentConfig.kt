/*
 * Packs two EndUserAdjustmentControl values into two Enum8 fields and unpacks them again. The
 * constructor wraps each value's raw value as an Enum8, and serialize writes the supported value
 * first and the HD UI configured one second. deserializeFrom reads them back in that same order
 * and turns each raw number into a control through createFromValue. kotlinx serialization handles
 * the two visible properties with EndUserAdjustmentControlSerializer, while the Enum8 wrappers are
 * kept out of that output.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class EndUserAdjustmentConfig(
        @Serializable(with = EndUserAdjustmentControlSerializer::class) val supportedAdjustments: EndUserAdjustmentControl,
        @Serializable(with = EndUserAdjustmentControlSerializer::class) val hdUiConfiguredAdjustments: EndUserAdjustmentControl
) : StructureType {

    // Transient fields for serialization
   @Transient
    private val _supportedAdjustments = Enum8(supportedAdjustments.value)
   @Transient
    private val _hdUiConfiguredAdjustments = Enum8(hdUiConfiguredAdjustments.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_supportedAdjustments)
        // This order must match deserializeFrom; swapping either side would exchange the two
        // settings on the wire.
        stream.serialize(_hdUiConfiguredAdjustments)

        return stream.getBytes()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as EndUserAdjustmentConfig

        if (supportedAdjustments != other.supportedAdjustments) return false
        if (hdUiConfiguredAdjustments != other.hdUiConfiguredAdjustments) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiplying the first hash by 31 makes swapped values hash differently in most cases:
        // hashes 1 and 2 give 33, but 2 and 1 give 63.
        return 0 +
            supportedAdjustments.hashCode() * 31 + 
            hdUiConfiguredAdjustments.hashCode()
    }

    override fun toString(): String {
        return "EndUserAdjustmentConfig(" +
            "supportedAdjustments=$supportedAdjustments, " +
            "hdUiConfiguredAdjustments=$hdUiConfiguredAdjustments" +
            ")"
    }

    companion object {

        /**
         * The two Enum8 fields take this many bytes together, and deserializeArrayFrom advances by
         * this amount for each record, so a count of 4 consumes 8 bytes.
         */
        const val SERIALIZED_BYTE_COUNT = 2

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<EndUserAdjustmentConfig> {
            val list = ArrayList<EndUserAdjustmentConfig>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                list.add(EndUserAdjustmentConfig.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): EndUserAdjustmentConfig {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val supportedAdjustments = EndUserAdjustmentControl.createFromValue(Enum8.deserializeFrom(stream).get())
            val hdUiConfiguredAdjustments = EndUserAdjustmentControl.createFromValue(Enum8.deserializeFrom(stream).get())

            return EndUserAdjustmentConfig(supportedAdjustments, hdUiConfiguredAdjustments)
        }
    }
}
