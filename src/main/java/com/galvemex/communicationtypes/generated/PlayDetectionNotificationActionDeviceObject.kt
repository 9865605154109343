/*
 * Singular device object for the play-detection-notification action; its identifier is set by the
 * class, not passed in.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class PlayDetectionNotificationActionDeviceObject(override val content: Void) :
    SingularDeviceObject {
  /**
   * Outside the constructor, so data-class equality ignores it.
   */
  public override val id: DeviceObjectId = DeviceObjectId.PLAY_DETECTION_NOTIFICATION_ACTION
}
