/*
 * Binds a DmRxStatistics value to the fixed id DM_RX_STATISTICS as a singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DmRxStatisticsDeviceObject(
    override val content: DmRxStatistics
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.DM_RX_STATISTICS
}
