/*
 * Models the stop notification action as a singular device object with Void content, a fixed id
 * and serialization inherited from SingularDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Stops notifications.
 *
 * Auto generated.
 */
@Serializable
public data class StopNotificationActionDeviceObject(
  override val content: Void,
  ):
  SingularDeviceObject{
  /**
   * Not a constructor parameter, so every instance reports this id.
   */
  override val id: DeviceObjectId = DeviceObjectId.STOP_NOTIFICATION_ACTION
  override fun serialize(order: ByteOrder): Array<Byte> = super.serialize(order)
}
