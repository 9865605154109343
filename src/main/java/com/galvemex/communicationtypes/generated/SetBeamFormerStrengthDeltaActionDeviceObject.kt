/*
 * Pairs a SetRelativeStrengthAction with the strength-delta identifier, giving it the same
 * singular device object shape as the binaural variant.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetBeamFormerStrengthDeltaActionDeviceObject(
    public override val content: SetRelativeStrengthAction,
) : SingularDeviceObject {
    public override val id: DeviceObjectId = DeviceObjectId.SET_BEAM_FORMER_STRENGTH_DELTA_ACTION

    /**
     * The explicit super call hands the caller's byte order unchanged to the SingularDeviceObject
     * default serialization.
     */
    public override fun serialize(order: ByteOrder): kotlin.Array<kotlin.Byte> =
        super<SingularDeviceObject>.serialize(order)
}
