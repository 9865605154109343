/*
 * Wraps a RebootModeTypeBox as the content of a singular device object whose id is always
 * REBOOT_ACTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Suppress("ClassName")
@Serializable
public data class RebootActionDeviceObject (

    public override val content: RebootModeTypeBox,

) : SingularDeviceObject {

    override val id: DeviceObjectId = DeviceObjectId.REBOOT_ACTION
}
