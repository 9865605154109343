/*
 * Wraps a ReceiverSensorSelfTestResultPpgRaw payload as a serializable singular device object
 * carrying a fixed identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ReceiverSensorSelfTestResultPpgRawDeviceObject(override val content: ReceiverSensorSelfTestResultPpgRaw) :
    SingularDeviceObject {
    /**
     * Every instance reports this same id, whatever its content.
     */
    override val id = DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_RESULT_PPG_RAW
}
