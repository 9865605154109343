/*
 * Wraps a UsageLoggingGhostAutomatV2 value as a serializable singular device object whose id is
 * always USAGE_LOGGING_GHOST_AUTOMAT_V2.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

/**
 * Usage Logging
 */
@Serializable
public data class UsageLoggingGhostAutomatV2DeviceObject(
    override val content: UsageLoggingGhostAutomatV2,
) : SingularDeviceObject {
    public override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_V2
}
