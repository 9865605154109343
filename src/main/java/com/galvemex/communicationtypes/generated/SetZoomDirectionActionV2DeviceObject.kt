/*
 * Packages one ZoomDirectionActionV2 value as a singular device object, keeping its identifier
 * separate from the non-V2 class.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetZoomDirectionActionV2DeviceObject(override val content: ZoomDirectionActionV2) :
    SingularDeviceObject {
  /**
   * This V2 identifier separates these objects from SetZoomDirectionActionDeviceObject instances.
   */
  override val id: DeviceObjectId = DeviceObjectId.SET_ZOOM_DIRECTION_ACTION_V2
}
