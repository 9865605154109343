package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object for the "Release Automat Working Point" action.
 */
@Serializable
public data class ReleaseAutomatWorkingPointActionDeviceObject(override val content: Void) : SingularDeviceObject {
    /**
     * Fixed for this class and declared in the body, so equals, hashCode and copy ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.RELEASE_AUTOMAT_WORKING_POINT_ACTION
}
