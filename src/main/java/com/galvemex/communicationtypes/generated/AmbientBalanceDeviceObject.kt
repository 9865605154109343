/*
 * Pairs a VolumeObject payload with the fixed AMBIENT_BALANCE identifier as a serializable
 * singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class AmbientBalanceDeviceObject(
  override val content: VolumeObject
) : SingularDeviceObject {
  override val id = DeviceObjectId.AMBIENT_BALANCE
}
