/*
 * Wraps one PlayNotificationAction as a singular device object that always carries the
 * PLAY_NOTIFICATION_ACTION id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class PlayNotificationActionDeviceObject(
    override val content: PlayNotificationAction,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.PLAY_NOTIFICATION_ACTION
}
