/*
 * Models the stop implant measurement action as a singular device object with Void content, a
 * fixed id and serialization inherited from SingularDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Stops the implant measurement.
 *
 * Auto generated.
 */
@Serializable
public data class StopImplantMeasurementActionDeviceObject(
  override val content: Void,
  ):
  SingularDeviceObject{
  /**
   * Not a constructor parameter, so every instance reports this id.
   */
  override val id: DeviceObjectId = DeviceObjectId.STOP_IMPLANT_MEASUREMENT_ACTION
  override fun serialize(order: ByteOrder): Array<Byte> = super.serialize(order)
}
