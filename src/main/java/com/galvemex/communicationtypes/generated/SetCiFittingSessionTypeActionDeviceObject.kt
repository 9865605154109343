package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Set Cochlear Implant Fitting Session Trigger
 *
 *
 * Object containing the cochlear implant fitting-session type action.
 * 
 * @property content The fitting-session type to set.
 */
@Serializable
public data class SetCiFittingSessionTypeActionDeviceObject(
    override val content: FittingSessionTypeBox
)  : SingularDeviceObject {
    /**
     * The id is not a constructor parameter, so two instances are equal exactly when their content
     * is equal.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_CI_FITTING_SESSION_TYPE_ACTION
}
