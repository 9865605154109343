/*
 * Wraps one TestStruct2 as a serializable singular device object whose id is fixed to TEST_STRUCT2
 * rather than passed in.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class TestStruct2DeviceObject(
    override val content: TestStruct2,
): SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.TEST_STRUCT2
}
