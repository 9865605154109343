/*
 * Wraps one ReceiverIdData as a device object whose id is always RECEIVER_ID_DATA.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ReceiverIdDataDeviceObject(override val content: ReceiverIdData) : SingularDeviceObject {
   override val id: DeviceObjectId = DeviceObjectId.RECEIVER_ID_DATA
}
