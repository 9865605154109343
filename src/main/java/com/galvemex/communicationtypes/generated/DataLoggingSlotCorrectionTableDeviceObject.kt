package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Contains a table of data logging slot correction entries.
 */
@Serializable
public data class DataLoggingSlotCorrectionTableDeviceObject(
   override val content: Array<DataLoggingSlotCorrection>,
   private val offset: Int = 0,
) : ArrayDeviceObject<DataLoggingSlotCorrection> {

   /**
    * Computed once at construction from the array length and offset.
    */
   override val selector: ElementSelector = ElementSelector(content.size, offset)

   override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_SLOT_CORRECTION_TABLE

   // Compares the array contents and the id; the offset is not part of equality
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as DataLoggingSlotCorrectionTableDeviceObject

      // An array field would otherwise be compared by reference, so elements are compared one by
      // one.
      if (!content.contentEquals(other.content)) return false
      return id == other.id
   }

   override fun hashCode(): Int {
      // Hashes the same fields equals compares, so objects that differ only in offset hash alike.
      var result = content.contentHashCode()
      result = 31 * result + id.hashCode()
      return result
   }
}
