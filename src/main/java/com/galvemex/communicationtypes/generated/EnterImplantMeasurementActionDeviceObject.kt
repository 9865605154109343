/*
 * Serializable singular device object holding a Void content, with its id always fixed to
 * ENTER_IMPLANT_MEASUREMENT_ACTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class EnterImplantMeasurementActionDeviceObject(
    override val content: Void,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.ENTER_IMPLANT_MEASUREMENT_ACTION
}
