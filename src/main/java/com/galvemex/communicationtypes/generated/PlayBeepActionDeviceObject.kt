/*
 * Device object for the play-beep action, fixed to the PLAY_BEEP_ACTION id and carrying Void
 * content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class PlayBeepActionDeviceObject(
  override val content: Void,
) : SingularDeviceObject {
  override val id: DeviceObjectId = DeviceObjectId.PLAY_BEEP_ACTION

  override fun toString(): String = "PlayBeepActionDeviceObject(content=$content)"
}
