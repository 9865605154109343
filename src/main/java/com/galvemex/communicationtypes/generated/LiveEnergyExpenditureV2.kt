/*
 * Holds four 16-bit values and converts them to and from a fixed 8-byte wire form. deserializeFrom
 * reads four UInt16 values from a StreamSerializableStream in declaration order. serialize writes
 * the UInt16 wrappers built at construction in that same order, so reading and writing must keep
 * matching field order. deserializeArrayFrom cuts consecutive 8-byte slices from one shared stream
 * and decodes each one. Reading defaults to little-endian byte order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class LiveEnergyExpenditureV2(
    val normal: Int,
    val exerciseMinutesAutomatic: Int,
    val exerciseMinutesManual: Int,
    val basalMetabolicRate: Int
): StructureType {
    companion object {
       /**
        * Four UInt16 fields at two bytes each give 8 bytes.
        */
       const val SERIALIZED_BYTE_COUNT: Int = 8

       /**
        * The stream advances with each slice, so for count 3 the records come from bytes 0-7, 8-15
        * and 16-23 of the input.
        */
       fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<LiveEnergyExpenditureV2> {
           val deserializationList = ArrayList<LiveEnergyExpenditureV2>()
           val stream = StreamSerializableStream(bytes, byteOrder)
           for(i in 0 until count) {
               deserializationList.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
           }

           return deserializationList.toTypedArray()
       }

       fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): LiveEnergyExpenditureV2 {
           val stream = StreamSerializableStream(bytes, byteOrder)
           // Kotlin evaluates these arguments in the order written, and each read advances the
           // stream, so this order must match the order serialize writes.
           return LiveEnergyExpenditureV2(
               normal = UInt16.deserializeFrom(stream).get(),
               exerciseMinutesAutomatic = UInt16.deserializeFrom(stream).get(),
               exerciseMinutesManual = UInt16.deserializeFrom(stream).get(),
               basalMetabolicRate = UInt16.deserializeFrom(stream).get()
           )
       }
   }

   // Wire representations, kept out of the kotlinx serial form
   @Transient
   private val _normal = UInt16(this.normal)
   @Transient
   private val _exerciseMinutesAutomatic = UInt16(this.exerciseMinutesAutomatic)
   @Transient
   private val _exerciseMinutesManual = UInt16(this.exerciseMinutesManual)
   @Transient
   private val _basalMetabolicRate = UInt16(this.basalMetabolicRate)

    /**
     * Writes the same four fields in the order deserializeFrom reads them, so its output can be
     * decoded by deserializeFrom given the same byte order.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
       val stream = StreamSerializableStream(byteOrder = byteOrder)
       stream.serialize(_normal)
       stream.serialize(_exerciseMinutesAutomatic)
       stream.serialize(_exerciseMinutesManual)
       stream.serialize(_basalMetabolicRate)
       return stream.bytes
    }
}
