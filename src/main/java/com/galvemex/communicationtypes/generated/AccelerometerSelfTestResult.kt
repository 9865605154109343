/*
 * Wraps one self-test flag as a fixed one-byte structure that can be written to and read from raw
 * byte arrays. The constructor builds a Bool8 from the flag, and serialize writes that Bool8. In
 * the companion, deserializeFrom reads one Bool8 back, while deserializeArrayFrom cuts a buffer
 * into one-byte slices and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Represents the result of a Selftest.
 */
@Serializable
public data class AccelerometerSelfTestResult (
    /**
     * True when the accelerometer sensor is reported as OK.
     */
    public val accelerometerSensorIsOk: Boolean,
) : StructureType {
    
    /**
     * Marked Transient so kotlinx serialization skips it; serialize writes this wrapper instead of
     * the Boolean.
     */
    @Transient
    private val _accelerometerSensorIsOk: Bool8 = Bool8(accelerometerSensorIsOk)
    
    public companion object {
        
        public fun deserializeArrayFrom(bytes : Array<Byte>, count : Int, byteOrder : ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<AccelerometerSelfTestResult> {
            val items = ArrayList<AccelerometerSelfTestResult>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // With count 3, this takes three one-byte slices in order from the same stream; with
            // count 0 it returns an empty array.
            for (i in 0 until count) {
                items.add(deserializeFrom(bytes = stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }
            return items.toTypedArray()
        }
        
        public fun deserializeFrom(bytes : Array<Byte>, byteOrder : ByteOrder = ByteOrder.LITTLE_ENDIAN): AccelerometerSelfTestResult {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val _accelerometerSensorIsOk = Bool8.deserializeFrom(stream).get()
            return AccelerometerSelfTestResult(_accelerometerSensorIsOk)
        }
        
        // Each record fills one byte, so deserializeArrayFrom uses this as the width of every
        // slice.
        public const val SERIALIZED_BYTE_COUNT: Int = 1
        
    }
    
    public override fun serialize(byteOrder : ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_accelerometerSensorIsOk)
        return stream.bytes
    }
    
    /**
     * Compares only the flag, so the derived Bool8 field plays no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AccelerometerSelfTestResult
        return accelerometerSensorIsOk == other.accelerometerSensorIsOk
    }
    
    override fun hashCode(): Int = accelerometerSensorIsOk.hashCode()
    
}
