/*
 * Wraps a StartImplantConditioningAction payload as a serializable singular device object with a
 * class-fixed identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class StartImplantConditioningActionDeviceObject(
  override val content: StartImplantConditioningAction,
) : SingularDeviceObject {
  /**
   * Not a constructor parameter, so every instance reports this identifier.
   */
  override val id: DeviceObjectId = DeviceObjectId.START_IMPLANT_CONDITIONING_ACTION
}
