/*
 * Wraps an AccumulatedWirelessRxStatisticsV2 payload as a serializable singular device object with
 * a fixed id distinct from the V1 wrapper.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object carrying accumulated wireless rx statistics V2.
 */
@Serializable
public data class AccumulatedWirelessStatisticsV2DeviceObject
public constructor(
  override val content: AccumulatedWirelessRxStatisticsV2,
) : SingularDeviceObject {
  // The id is fixed per class, so every instance reports ACCUMULATED_WIRELESS_STATISTICS_V2.
  override val id: DeviceObjectId = DeviceObjectId.ACCUMULATED_WIRELESS_STATISTICS_V2
}
