/*
 * Packages a relative strength action as a serializable singular device object for the narrow band
 * coupling factor.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetNarrowBandCouplingFactorStrengthDeltaActionDeviceObject(
    override val content: SetRelativeStrengthAction,
) : SingularDeviceObject {
    /**
     * Declared in the body, not the constructor, so every instance carries this same identifier.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_ACTION
}
