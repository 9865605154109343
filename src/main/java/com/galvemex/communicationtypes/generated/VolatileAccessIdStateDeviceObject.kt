package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object with id VOLATILE_ACCESS_ID_STATE carrying a single VolatileAccessId as its
 * content.
 */
@Serializable
public data class VolatileAccessIdStateDeviceObject(
  override val content: VolatileAccessId,
) : SingularDeviceObject {
  // Kept out of the constructor so equals, hashCode, copy and toString only use the content
  override val id: DeviceObjectId = DeviceObjectId.VOLATILE_ACCESS_ID_STATE

  /**
   * Calls the SingularDeviceObject implementation of serialize for the byte form.
   */
  override fun serialize(byteOrder: ByteOrder): Array<Byte> = super.serialize(byteOrder)
}
