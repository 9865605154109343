/*
 * Binds a ReceiverSensorIdentificationBox to the fixed RECEIVER_SENSOR_IDENTIFICATION id as a
 * single-valued device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ReceiverSensorIdentificationDeviceObject(override val content: ReceiverSensorIdentificationBox) :
    SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.RECEIVER_SENSOR_IDENTIFICATION
}
