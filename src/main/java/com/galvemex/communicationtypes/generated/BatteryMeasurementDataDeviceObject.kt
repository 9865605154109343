package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Wraps BatteryMeasurementData as a singular device object; every instance carries the same id.
 */
@Serializable
data class BatteryMeasurementDataDeviceObject(
    override val content: BatteryMeasurementData
) : SingularDeviceObject {
    // Fixed id; serialized only when it differs from the default or defaults are encoded
    override val id: DeviceObjectId = DeviceObjectId.BATTERY_MEASUREMENT_DATA
}
