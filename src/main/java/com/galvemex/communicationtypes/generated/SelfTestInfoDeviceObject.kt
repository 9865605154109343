/*
 * Wraps a SelfTestInfo as a singular device object whose id is DeviceObjectId.SELF_TEST_INFO for
 * every instance.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SelfTestInfoDeviceObject(override val content: SelfTestInfo) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SELF_TEST_INFO
}
