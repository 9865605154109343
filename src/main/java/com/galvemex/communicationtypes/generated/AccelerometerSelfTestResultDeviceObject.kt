package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Wraps one AccelerometerSelfTestResult. Every instance has the same id, so instances differ only
 * by content.
 */
@Serializable
public data class AccelerometerSelfTestResultDeviceObject(
    override val content: AccelerometerSelfTestResult,
) : SingularDeviceObject {
    // Serialized as an optional field; not part of equals, hashCode, toString or copy.
    override val id: DeviceObjectId = DeviceObjectId.ACCELEROMETER_SELF_TEST_RESULT
}
