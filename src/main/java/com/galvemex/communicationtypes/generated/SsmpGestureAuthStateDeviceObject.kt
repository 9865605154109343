/*
 * Marks a gesture-auth-state box as a singular device object and gives it the fixed
 * SSMP_GESTURE_AUTH_STATE id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class SsmpGestureAuthStateDeviceObject(
  override val content: SsmpGestureAuthStateBox,
) : SingularDeviceObject {
  override val id: DeviceObjectId =
      DeviceObjectId.SSMP_GESTURE_AUTH_STATE
}
