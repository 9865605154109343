/*
 * Wraps an array of ValidityBox entries as the device object with id BT_CLASSIC_DEVICE_TABLE, plus
 * an element selector built from the entry count and an offset. Equality and hashing compare the
 * entry contents and the id, and serialization defers to the ArrayDeviceObject default.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

import kotlinx.serialization.Serializable

/**
 * Array of Bluetooth Classic device table entries.
 */
@Serializable
public data class BtClassicDeviceTableDeviceObject(
  override val content: Array<ValidityBox>,
  private val offset: Int = 0,
) : ArrayDeviceObject<ValidityBox> {

  /**
   * Built once at construction. Offset is left out of equals and hashCode, so objects that differ
   * only in offset compare equal.
   */
  override val selector: ElementSelector = ElementSelector(content.count(), offset)

  override val id: DeviceObjectId = DeviceObjectId.BT_CLASSIC_DEVICE_TABLE

  override fun equals(other: Any?): Boolean {

    if (this === other) {
      return true
    }

    return when {

      (other !is BtClassicDeviceTableDeviceObject) -> false

      !(content contentEquals other.content) -> false

      (id !== other.id) -> false

      else -> true

    }

  }

  override fun hashCode() =
    ((0
            * 31 + content.contentHashCode())
            * 31 + id.hashCode())

  /**
   * Restates the interface default, so the byte layout comes entirely from ArrayDeviceObject.
   */
  override fun serialize(order: ByteOrder): Array<Byte> = super.serialize(order)
}
