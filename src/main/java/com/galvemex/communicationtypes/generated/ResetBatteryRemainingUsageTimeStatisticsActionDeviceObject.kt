package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device Object for Reset Battery Remaining Usage Time Statistics Action
 */
@Serializable
public data class ResetBatteryRemainingUsageTimeStatisticsActionDeviceObject(
    override val content: Void,
) : SingularDeviceObject {
    /**
     * Every instance reports this one id; being outside the constructor, copy cannot change it.
     */
    override val id: DeviceObjectId = DeviceObjectId.RESET_BATTERY_REMAINING_USAGE_TIME_STATISTICS_ACTION
}
