/*
 * Wraps a VolumeObject as a singular device object tagged with the fixed CROS_BALANCE identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class CrosBalanceDeviceObject(
  override val content: VolumeObject
) : SingularDeviceObject {
  override val id = DeviceObjectId.CROS_BALANCE
}
