/*
 * Wraps a UsageLoggingAcclimatization as the content of a SingularDeviceObject, tagged with the
 * fixed USAGE_LOGGING_ACCLIMATIZATION id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class UsageLoggingAcclimatizationDeviceObject(
    override val content: UsageLoggingAcclimatization,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION
}
