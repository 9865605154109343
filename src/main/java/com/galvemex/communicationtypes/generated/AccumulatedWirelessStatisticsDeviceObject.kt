/*
 * Wraps an AccumulatedWirelessRxStatistics payload as a serializable singular device object that
 * always carries the same fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object carrying accumulated wireless rx statistics.
 */
@Serializable
public data class AccumulatedWirelessStatisticsDeviceObject
public constructor(
  override val content: AccumulatedWirelessRxStatistics,
) : SingularDeviceObject {
  // The id is set in the body, not the constructor, so callers and copy() cannot change it.
  override val id: DeviceObjectId = DeviceObjectId.ACCUMULATED_WIRELESS_STATISTICS
}
