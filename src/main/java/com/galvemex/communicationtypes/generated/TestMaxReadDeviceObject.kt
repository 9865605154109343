/*
 * Wraps one 252-byte test blob as a serializable singular device object tagged TEST_MAX_READ.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class TestMaxReadDeviceObject(override val content: TestBlob252Bytes) : SingularDeviceObject {

    override val id: DeviceObjectId = DeviceObjectId.TEST_MAX_READ
}
