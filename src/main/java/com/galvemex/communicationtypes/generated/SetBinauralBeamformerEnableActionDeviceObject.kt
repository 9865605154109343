/*
 * Wraps a beamformer enable action as a device object whose id is always
 * SET_BINAURAL_BEAMFORMER_ENABLE_ACTION, whatever its content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetBinauralBeamformerEnableActionDeviceObject(
  public override val content: SetBinauralBeamformerEnableAction
) : SingularDeviceObject {
  public override val id: DeviceObjectId = DeviceObjectId.SET_BINAURAL_BEAMFORMER_ENABLE_ACTION
}
