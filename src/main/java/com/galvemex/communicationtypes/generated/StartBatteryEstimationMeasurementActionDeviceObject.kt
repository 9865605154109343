package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * The content is typed Void, so this object carries no payload beyond its id.
 */
@Serializable
data class StartBatteryEstimationMeasurementActionDeviceObject(
  override val content: Void
) : SingularDeviceObject {

  // Fixed identifier of this device object; only written when it differs from the default
  override val id: DeviceObjectId = DeviceObjectId.START_BATTERY_ESTIMATION_MEASUREMENT_ACTION
}
