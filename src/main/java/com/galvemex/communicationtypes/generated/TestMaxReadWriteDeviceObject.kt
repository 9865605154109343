/*
 * Declares a serializable singular device object that carries a TestBlob251Bytes payload under the
 * TEST_MAX_READ_WRITE id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
internal data class TestMaxReadWriteDeviceObject(
    override val content: TestBlob251Bytes,
) : SingularDeviceObject {
    override val id = DeviceObjectId.TEST_MAX_READ_WRITE

}
