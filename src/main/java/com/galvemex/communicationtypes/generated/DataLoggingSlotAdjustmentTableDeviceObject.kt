/*
 * Wraps an array of DataLoggingSlotAdjustment entries as an array device object with a fixed id,
 * and overrides equality, hashing and printing so the array is handled by its elements.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class DataLoggingSlotAdjustmentTableDeviceObject(
  override val content: Array<DataLoggingSlotAdjustment>,
  private val offset: Int = 0
) : ArrayDeviceObject<DataLoggingSlotAdjustment> {
  /**
   * Built once at construction from the array length and the offset.
   */
  override val selector: ElementSelector = ElementSelector(content.size, offset)

  override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_SLOT_ADJUSTMENT_TABLE

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(javaClass != other?.javaClass) return false

    other as DataLoggingSlotAdjustmentTableDeviceObject

    // Arrays are compared element by element, and offset is never compared, so tables that differ
    // only in offset are equal.
    if (!content.contentEquals(other.content)) return false
    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    // Hashes the same fields that equals compares, so equal objects hash alike.
    return content.contentHashCode() * 31 + id.hashCode()
  }

  /**
   * Delegates to the interface's default serialization.
   */
  override fun serialize(order: ByteOrder): Array<Byte> = super.serialize(order)

  override fun toString(): String {
    return "DataLoggingSlotAdjustmentTableDeviceObject(content=${content.contentToString()}, offset=$offset)"
  }

}
