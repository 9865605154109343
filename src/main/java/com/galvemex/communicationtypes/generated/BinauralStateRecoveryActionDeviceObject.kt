/*
 * Ties the BINAURAL_STATE_RECOVERY_ACTION id to a singular device object whose content is typed
 * Void. Every instance carries the same id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class BinauralStateRecoveryActionDeviceObject public constructor(
  public override val content: Void,
) : SingularDeviceObject {
  public override val id: DeviceObjectId = DeviceObjectId.BINAURAL_STATE_RECOVERY_ACTION
}
