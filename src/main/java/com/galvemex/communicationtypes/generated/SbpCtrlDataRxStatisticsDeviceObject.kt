/*
 * Wraps one SbpCtrlDataRxStatistics as a singular device object and always reports the fixed
 * SBP_CTRL_DATA_RX_STATISTICS id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SbpCtrlDataRxStatisticsDeviceObject(
    override val content: SbpCtrlDataRxStatistics,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SBP_CTRL_DATA_RX_STATISTICS
}
