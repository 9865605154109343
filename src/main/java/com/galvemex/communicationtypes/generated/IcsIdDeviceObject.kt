/*
 * Wraps one IcsId as the content of a singular device object, identified by DeviceObjectId.ICS_ID.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class IcsIdDeviceObject(public override val content: IcsId) : SingularDeviceObject {

    public override val id: DeviceObjectId = DeviceObjectId.ICS_ID
}
