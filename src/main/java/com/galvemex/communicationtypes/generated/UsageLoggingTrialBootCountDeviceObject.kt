/*
 * Pairs a boot-count record, held as content, with the fixed device object id
 * USAGE_LOGGING_TRIAL_BOOT_COUNT; the id is not a constructor parameter.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class UsageLoggingTrialBootCountDeviceObject(
    override val content: UsageLoggingTrialBootCount,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_TRIAL_BOOT_COUNT
}
