/*
 * Pairs RollingLogsBox content with the fixed RESET_ROLLING_LOGS id as a serializable singular
 * device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ResetRollingLogsDeviceObject(override val content: RollingLogsBox) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.RESET_ROLLING_LOGS
}
