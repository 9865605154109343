package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Representation of the Phone Ear Side.
 * Defines if the left or right ear is used as primary side on the phone.
 */
@Serializable
data class PhoneEarSideDeviceObject (
    override val content: PhoneEarSide
) : SingularDeviceObject {
    /**
     * Declared in the body, so data class equality and copy() use only content.
     */
    override val id = DeviceObjectId.PHONE_EAR_SIDE
}
