/*
 * Wraps one UsagePeriods value as a serializable singular device object whose id is always
 * USAGE_PERIODS.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class UsagePeriodsDeviceObject(override val content: UsagePeriods) :
    SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_PERIODS
}
