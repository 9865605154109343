/*
 * Wraps a UsageLoggingGhostAutomat payload as a serializable singular device object with a fixed
 * identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class UsageLoggingGhostAutomatDeviceObject(
    override val content: UsageLoggingGhostAutomat,
) : SingularDeviceObject {
    /**
     * Because id is initialized in the body rather than the constructor, callers cannot supply a
     * different id.
     */
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT
}
