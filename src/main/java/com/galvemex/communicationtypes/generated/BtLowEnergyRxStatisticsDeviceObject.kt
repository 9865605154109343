/*
 * Binds a BtLowEnergyRxStatistics value to the fixed id BT_LOW_ENERGY_RX_STATISTICS as a singular
 * device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class BtLowEnergyRxStatisticsDeviceObject(
    override val content: BtLowEnergyRxStatistics
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BT_LOW_ENERGY_RX_STATISTICS
}
