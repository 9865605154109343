/*
 * Declares the serializable device object for the receiver sensor self-test action, with its id
 * fixed to RECEIVER_SENSOR_SELF_TEST_ACTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ReceiverSensorSelfTestActionDeviceObject(override val content: Void) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_ACTION
}
