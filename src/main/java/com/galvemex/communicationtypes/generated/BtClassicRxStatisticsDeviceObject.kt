package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Wraps a BtClassicRxStatistics payload; two instances are equal exactly when their content is
 * equal.
 */
@Serializable
data class BtClassicRxStatisticsDeviceObject(
    override val content: BtClassicRxStatistics
) : SingularDeviceObject {
    // Fixed id; kept out of equals, hashCode, toString and copy
    override val id: DeviceObjectId = DeviceObjectId.BT_CLASSIC_RX_STATISTICS
}
