/*
 * Wraps a ChargingPeriods value as a singular device object whose identifier is fixed rather than
 * supplied by callers.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object holding the charging periods.
 */
@Serializable
data class ChargingPeriodsDeviceObject (
    override val content: ChargingPeriods
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.CHARGING_PERIODS

}
