/*
 * Wraps a BatteryGauge as a serializable singular device object whose id is fixed to
 * BATTERY_GAUGE, not passed in.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class BatteryGaugeDeviceObject constructor(public override val content: BatteryGauge) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BATTERY_GAUGE
}
