package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Same shape as the V1 and V2 wrappers; only the content type and id differ.
 */
@Serializable
data class BtClassicRxStatisticsV3DeviceObject(
    override val content: BtClassicRxStatisticsV3
) : SingularDeviceObject {
    // Fixed id; kept out of equals, hashCode, toString and copy
    override val id: DeviceObjectId = DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V3
}
