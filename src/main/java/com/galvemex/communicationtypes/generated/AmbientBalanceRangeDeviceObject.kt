/*
 * Pairs a VolumeRange payload with the fixed AMBIENT_BALANCE_RANGE identifier, the same for every
 * instance, as a serializable singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class AmbientBalanceRangeDeviceObject(
  override val content: VolumeRange
) : SingularDeviceObject {
  override val id = DeviceObjectId.AMBIENT_BALANCE_RANGE
}
