/*
 * Wraps a FittingId as the content of a singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

/**
 * Device object holding the fitting ID.
 */
@Serializable
public data class FittingIdDeviceObject(public override val content: FittingId) : SingularDeviceObject {

    /**
     * This is not a constructor parameter, so every instance has this identifier and data-class
     * equality ignores it.
     */
    public override val id: DeviceObjectId = DeviceObjectId.FITTING_ID
}
