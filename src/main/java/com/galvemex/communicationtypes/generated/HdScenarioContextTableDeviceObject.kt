/*
 * Exposes a table of HD scenario contexts as an array device object. It has a fixed id and an
 * element selector built from the array size and a starting offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import java.util.Arrays
import kotlinx.serialization.Serializable

@Serializable
public data class HdScenarioContextTableDeviceObject(
   public override val content: Array<com.galvemex.communicationtypes.generated.HdScenarioContext>,
   private val offset: Int = 0,
) : ArrayDeviceObject<com.galvemex.communicationtypes.generated.HdScenarioContext> {
   /**
    * Computed once at construction; for example, four elements with offset 2 give
    * ElementSelector(4, 2).
    */
   public override val selector: ElementSelector = ElementSelector(content.size, offset)

   public override val id: DeviceObjectId = DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE

   // Compares array content by value; the offset is not part of equality.
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || javaClass != other.javaClass) return false
      other as HdScenarioContextTableDeviceObject
      // Element-wise comparison is needed because the data class default would compare array
      // references.
      if (!Arrays.equals(content, other.content)) return false
      return id == other.id
   }

   override fun hashCode(): Int {
      // Built from the same content and id as equals, so equal objects hash alike.
      val result = Arrays.hashCode(content) * 31
      return id.hashCode() + result
   }
}
