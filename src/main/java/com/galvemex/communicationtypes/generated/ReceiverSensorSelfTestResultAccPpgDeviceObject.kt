/*
 * Wraps a ReceiverSensorSelfTestResultAccPpg payload as a serializable singular device object
 * whose id is always RECEIVER_SENSOR_SELF_TEST_RESULT_ACC_PPG.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ReceiverSensorSelfTestResultAccPpgDeviceObject(
        override val content: ReceiverSensorSelfTestResultAccPpg,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_RESULT_ACC_PPG
}
