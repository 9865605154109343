/*
 * Pairs a BootCycleId with the fixed BOOT_CYCLE_ID id as a singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class BootCycleIdDeviceObject(
    override val content: BootCycleId
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BOOT_CYCLE_ID
}
