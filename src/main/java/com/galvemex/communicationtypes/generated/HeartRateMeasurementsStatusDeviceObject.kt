/*
 * Wraps a RollingLogStatus as a singular device object; its id, declared in the body, is fixed to
 * HEART_RATE_MEASUREMENTS_STATUS.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class HeartRateMeasurementsStatusDeviceObject(
  override val content: RollingLogStatus
) : SingularDeviceObject {
  override val id: DeviceObjectId = DeviceObjectId.HEART_RATE_MEASUREMENTS_STATUS
}
