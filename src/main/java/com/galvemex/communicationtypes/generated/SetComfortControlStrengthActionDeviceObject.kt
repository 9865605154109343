/*
 * Serializable device object pairing an AbsoluteStrength payload with a constant action id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class SetComfortControlStrengthActionDeviceObject (
    override val content: AbsoluteStrength
) : SingularDeviceObject {
    /**
     * Declared outside the constructor, so data-class equality ignores it.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_COMFORT_CONTROL_STRENGTH_ACTION
}
