/*
 * Converts an implant measurement record, made of a state and an error code, to and from a byte
 * array. Each enum value is wrapped in an Enum8 when the object is built. serialize writes the
 * state and then the error into a StreamSerializableStream using the chosen byte order.
 * deserializeFrom reads them back in that same order and maps the raw values through
 * createFromValue. deserializeArrayFrom cuts consecutive fixed-size records from one stream.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ImplantMeasurementInfo(val implantMeasurementState: ImplantMeasurementState, val measurementError: ImplantMeasurementError) : StructureType{

    /**
     * These wrappers are left out of kotlinx serialization and are used only by the byte-stream
     * path in serialize.
     */
    @Contextual
    @Transient
    private val _implantMeasurementState = Enum8( implantMeasurementState.value )

    @Contextual
    @Transient
    private val _measurementError = Enum8( measurementError.value )

    override fun serialize(byteOrder : ByteOrder) : kotlin.Array<Byte>{
        val stream = StreamSerializableStream( byteOrder = byteOrder )

        // The write order, state first and error second, must match the read order in
        // deserializeFrom.
        stream.serialize( _implantMeasurementState )
        stream.serialize( _measurementError )

        return stream.bytes
    }

    companion object{
        const val SERIALIZED_BYTE_COUNT: Int = 2

        /**
         * Reads count records back to back, taking SERIALIZED_BYTE_COUNT bytes for each one, so a
         * count of 3 uses the first six bytes.
         */
        fun deserializeArrayFrom(bytes : kotlin.Array<Byte>, count: Int, byteOrder : ByteOrder = ByteOrder.LITTLE_ENDIAN) : kotlin.Array<ImplantMeasurementInfo>{
            val result = ArrayList<ImplantMeasurementInfo>()
            val stream = StreamSerializableStream( bytes, byteOrder )

            repeat( count ){
                result.add( deserializeFrom( stream.getBytes( SERIALIZED_BYTE_COUNT ), byteOrder ) )
            }

            return result.toTypedArray()
        }

        fun deserializeFrom(bytes : kotlin.Array<Byte>, byteOrder : ByteOrder = ByteOrder.LITTLE_ENDIAN) : ImplantMeasurementInfo{
            val stream = StreamSerializableStream( bytes, byteOrder )

            val field1 = Enum8.deserializeFrom( stream ).get()
            val field2 = Enum8.deserializeFrom( stream ).get()

            return ImplantMeasurementInfo(
                implantMeasurementState = ImplantMeasurementState.createFromValue( field1 ) ,
                measurementError = ImplantMeasurementError.createFromValue( field2 ) 
            )
        }
    }
}
