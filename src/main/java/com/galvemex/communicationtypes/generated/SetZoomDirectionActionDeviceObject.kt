/*
 * Packages one ZoomDirectionAction value as a serializable singular device object with a fixed
 * identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetZoomDirectionActionDeviceObject(override val content: ZoomDirectionAction) :
    SingularDeviceObject {
  /**
   * Set in the body, so no caller can change it per instance.
   */
  override val id: DeviceObjectId = DeviceObjectId.SET_ZOOM_DIRECTION_ACTION
}
