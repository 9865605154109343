/*
 * Wraps one SetBeamformerStrengthOverrideEnableAction as a singular device object whose id is
 * always SET_BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_ACTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class SetBeamformerStrengthOverrideEnableActionDeviceObject(
  override val content: SetBeamformerStrengthOverrideEnableAction
) : SingularDeviceObject {
  override val id: DeviceObjectId = DeviceObjectId.SET_BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_ACTION
}
