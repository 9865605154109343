/*
 * Wraps one UsageLoggingProgressiveLevel value as a serializable singular device object whose id
 * is always USAGE_LOGGING_PROGRESSIVE_LEVEL_USAGE.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * `UsageLoggingProgressiveLevelUsage` device object.
 */
@Serializable
data class UsageLoggingProgressiveLevelUsageDeviceObject(
    override val content: UsageLoggingProgressiveLevel
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_PROGRESSIVE_LEVEL_USAGE
}
