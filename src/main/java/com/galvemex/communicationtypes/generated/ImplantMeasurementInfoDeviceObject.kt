/*
 * Pairs one ImplantMeasurementInfo with the fixed IMPLANT_MEASUREMENT_INFO device object id, as a
 * singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ImplantMeasurementInfoDeviceObject(override val content: ImplantMeasurementInfo) : SingularDeviceObject{
    override val id: DeviceObjectId = DeviceObjectId.IMPLANT_MEASUREMENT_INFO
}
