/*
 * Wraps a VolumeRange as a singular device object tagged with the fixed CROS_BALANCE_RANGE
 * identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class CrosBalanceRangeDeviceObject(
  override val content: VolumeRange
) : SingularDeviceObject {
  override val id = DeviceObjectId.CROS_BALANCE_RANGE
}
