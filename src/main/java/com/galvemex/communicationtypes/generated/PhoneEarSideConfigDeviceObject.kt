package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object carrying the [PhoneEarSideConfig], the configuration of which
 * ear is used as the primary side on the phone.
 */
@Serializable
data class PhoneEarSideConfigDeviceObject (
    override val content: PhoneEarSideConfig
) : SingularDeviceObject {
    /**
     * The id is fixed for this class and declared outside the constructor, so copy() cannot change
     * it and equals() ignores it.
     */
    override val id = DeviceObjectId.PHONE_EAR_SIDE_CONFIG
}
