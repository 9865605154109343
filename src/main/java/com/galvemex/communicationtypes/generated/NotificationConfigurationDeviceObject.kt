package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Wraps exactly one NotificationConfiguration. The id is fixed for the class and is not passed in.
 */
@Serializable
data class NotificationConfigurationDeviceObject(override val content: NotificationConfiguration): SingularDeviceObject {
    // Always the same id; only serialized when it differs from the default
    override val id: DeviceObjectId = DeviceObjectId.NOTIFICATION_CONFIGURATION
}
