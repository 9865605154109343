/*
 * Wraps a HeartRateDspDemoInput as a serializable singular device object with a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetHeartRateDspDemoModeActionDeviceObject(
  override val content: HeartRateDspDemoInput
) : SingularDeviceObject {
  /**
   * Not a constructor parameter, so every instance carries this same id.
   */
  override val id: DeviceObjectId = DeviceObjectId.SET_HEART_RATE_DSP_DEMO_MODE_ACTION
}
