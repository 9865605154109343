/*
 * Wraps a SetRelativeStrengthAction as a singular device object tagged with a fixed identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetBeamFormerBinauralStrengthDeltaActionDeviceObject(
    public override val content: SetRelativeStrengthAction,
) : SingularDeviceObject {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it and depend on
     * content only.
     */
    public override val id: DeviceObjectId = DeviceObjectId.SET_BEAM_FORMER_BINAURAL_STRENGTH_DELTA_ACTION

    public override fun serialize(order: ByteOrder): kotlin.Array<kotlin.Byte> =
        super<SingularDeviceObject>.serialize(order)
}
