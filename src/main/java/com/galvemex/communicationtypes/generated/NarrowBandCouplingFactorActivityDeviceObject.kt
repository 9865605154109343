package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Singular device object for the narrow-band coupling factor activity.
 *
 * @property content The content of the device object
 */
@Serializable
data class NarrowBandCouplingFactorActivityDeviceObject(
    override val content: FeatureActivity,
) : SingularDeviceObject {
    /**
     * Fixed per class, so every instance reports this id whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_ACTIVITY
}
