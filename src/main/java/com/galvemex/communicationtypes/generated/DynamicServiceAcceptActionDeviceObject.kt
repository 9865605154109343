package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object holding a [DynamicServiceAcceptAction].
 *
 * @property content Accept action object.
 */
@Serializable
data class DynamicServiceAcceptActionDeviceObject(
    override val content: DynamicServiceAcceptAction
) : SingularDeviceObject {
    /**
     * The same for every instance, naming which device object this content belongs to.
     */
    override val id = DeviceObjectId.DYNAMIC_SERVICE_ACCEPT_ACTION
}
