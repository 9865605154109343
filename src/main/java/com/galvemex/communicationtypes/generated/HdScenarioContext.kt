/*
 * Converts an HD scenario context, which holds a single foreign key, to and from its wire bytes.
 * serialize writes the key's raw UInt8 through a StreamSerializableStream in the caller's byte
 * order. The companion rebuilds instances from bytes, either one at a time or as a packed run of
 * fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * HD scenario context structure.
 *
 * @property scenarioForeignKey foreign key of the referenced HD scenario.
 */
@Serializable
public data class HdScenarioContext(
   public val scenarioForeignKey: ForeignKey,
) : StructureType {
   /**
    * Marked Transient so kotlinx.serialization encodes only scenarioForeignKey; this cached raw
    * value is used solely for the binary form.
    */
   @Transient
   private val _scenarioForeignKey: UInt8 = scenarioForeignKey.rawValue

   override fun serialize(byteOrder: ByteOrder): Array<Byte> {
      val hdScenarioContexts = StreamSerializableStream(byteOrder = byteOrder)
      hdScenarioContexts.serialize(_scenarioForeignKey)
      return hdScenarioContexts.bytes
   }

   public companion object {
      /**
       * Matches the one UInt8 that serialize writes.
       */
      public const val SERIALIZED_BYTE_COUNT: Int = 1

      public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder =
            ByteOrder.LITTLE_ENDIAN): Array<HdScenarioContext> {
         val hdScenarioContextsList = ArrayList<HdScenarioContext>()
         val stream = StreamSerializableStream(bytes, byteOrder)
         for(ignored in 0 until count) {
            // Each pass takes SERIALIZED_BYTE_COUNT bytes from the shared stream and decodes them
            // on their own, so a count of 3 consumes 3 bytes and a count of 0 returns an empty
            // array.
            hdScenarioContextsList.add(deserializeFrom(
                  stream.getBytes(com.galvemex.communicationtypes.generated.HdScenarioContext.SERIALIZED_BYTE_COUNT),
                  byteOrder))
         }
         return hdScenarioContextsList.toTypedArray()
      }

      public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
            HdScenarioContext {
         val stream = StreamSerializableStream(bytes, byteOrder)
         val result =
               HdScenarioContext(ForeignKey(UInt8.deserializeFrom(stream)))
         return result
      }
   }
}
