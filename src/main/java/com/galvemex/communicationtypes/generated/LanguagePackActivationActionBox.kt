/*
 * Wraps a LanguagePackActivationAction as a one-byte structure for binary exchange. Serializing
 * writes the enum's short value as an Enum8 through a StreamSerializableStream. Deserializing
 * reads an Enum8 back and maps it to the enum with createFromValue. Arrays are decoded one
 * SERIALIZED_BYTE_COUNT slice at a time from a single stream.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Specifies which action should be applied to the language pack.
 */
@Serializable
data class LanguagePackActivationActionBox(val languagePackActivationAction: LanguagePackActivationAction): StructureType {
    /**
     * Transient keeps this Enum8 copy out of kotlinx serialization, which sees only the enum
     * property.
     */
    @Transient
    private val _languagePackActivationAction = Enum8(languagePackActivationAction.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val _serializer = StreamSerializableStream(byteOrder = byteOrder)
        _serializer.serialize(_languagePackActivationAction)
        return _serializer.getBytes()
    }

    companion object {
        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): LanguagePackActivationActionBox {
            val _deserializer = StreamSerializableStream(bytes, byteOrder)
            // createFromValue uses first, so a byte matching neither 0 nor 1 throws
            // NoSuchElementException.
            val languagePackActivationAction = LanguagePackActivationAction.createFromValue(Enum8.deserializeFrom(_deserializer).get())
            return LanguagePackActivationActionBox(
                languagePackActivationAction = languagePackActivationAction)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<LanguagePackActivationActionBox> {
            val data = mutableListOf<LanguagePackActivationActionBox>()
            val _deserializer = StreamSerializableStream(bytes, byteOrder)
            // Each element gets its own one-byte slice from the shared stream, so a count of 3
            // takes three slices, and a count of 0 returns an empty array.
            for (index in 0 until count) {
                data.add(deserializeFrom(_deserializer.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return data.toTypedArray()
        }
    }
}
