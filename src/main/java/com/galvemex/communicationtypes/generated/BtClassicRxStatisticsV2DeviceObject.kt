package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * The V2 payload has its own id, so it cannot be swapped with the V1 object.
 */
@Serializable
data class BtClassicRxStatisticsV2DeviceObject(
    override val content: BtClassicRxStatisticsV2
) : SingularDeviceObject {
    // Fixed id; kept out of equals, hashCode, toString and copy
    override val id: DeviceObjectId = DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V2
}
