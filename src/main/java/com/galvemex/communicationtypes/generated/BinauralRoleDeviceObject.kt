/*
 * Pairs a binaural role box with the fixed BINAURAL_ROLE id, so it can be handled as a singular
 * device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class BinauralRoleDeviceObject public constructor(
  public override val content: BinauralRoleBox,
) : SingularDeviceObject {
  public override val id: DeviceObjectId = DeviceObjectId.BINAURAL_ROLE
}
