/*
 * Wraps usage-logging ambient levels as a single-content device object, with its id always fixed
 * to USAGE_LOGGING_AMBIENT_LEVELS.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class UsageLoggingAmbientLevelsDeviceObject(override val content: UsageLoggingAmbientLevels) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_AMBIENT_LEVELS
}
