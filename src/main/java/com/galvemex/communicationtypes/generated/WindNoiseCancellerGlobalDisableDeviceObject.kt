/*
 * Pairs a WindNoiseCancellerGlobalDisable payload with its fixed device object id, so it can be
 * handled as a SingularDeviceObject whose serialize defers to the interface default.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class WindNoiseCancellerGlobalDisableDeviceObject(
    override val content: WindNoiseCancellerGlobalDisable
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.WIND_NOISE_CANCELLER_GLOBAL_DISABLE

    override fun serialize(byteOrder: ByteOrder) = super.serialize(byteOrder)
}
