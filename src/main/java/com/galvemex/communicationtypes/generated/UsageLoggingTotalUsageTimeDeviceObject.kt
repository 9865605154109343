/*
 * Pairs a UsageLoggingTotalUsageTime value with the fixed device-object id
 * USAGE_LOGGING_TOTAL_USAGE_TIME, as a single-content device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class UsageLoggingTotalUsageTimeDeviceObject(
    override val content: UsageLoggingTotalUsageTime
) : SingularDeviceObject {

    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_TOTAL_USAGE_TIME
}
