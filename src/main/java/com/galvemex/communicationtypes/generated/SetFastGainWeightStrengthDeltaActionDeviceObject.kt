/*
 * Wraps a SetRelativeStrengthAction as a serializable singular device object with a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetFastGainWeightStrengthDeltaActionDeviceObject(
  override val content: SetRelativeStrengthAction
) : SingularDeviceObject {
  /**
   * Declared outside the constructor, so callers cannot choose it and every instance carries this
   * id.
   */
  override val id: DeviceObjectId = DeviceObjectId.SET_FAST_GAIN_WEIGHT_STRENGTH_DELTA_ACTION
}
