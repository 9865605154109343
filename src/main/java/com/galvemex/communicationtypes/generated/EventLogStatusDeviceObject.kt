/*
 * Wraps one EventLogStatus as a serializable singular device object, always identified as
 * EVENT_LOG_STATUS.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class EventLogStatusDeviceObject(
    override val content: EventLogStatus) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.EVENT_LOG_STATUS
}
