/*
 * Wraps a SteeringOverrideBox as a singular device object tagged STEERING_OVERRIDE, with byte
 * output produced by the SingularDeviceObject default.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SteeringOverrideDeviceObject(override val content: SteeringOverrideBox) : SingularDeviceObject  {
    override val id: DeviceObjectId = DeviceObjectId.STEERING_OVERRIDE

    /**
     * Explicitly calls the SingularDeviceObject default, passing the requested byte order through
     * unchanged.
     */
    public override fun serialize(order: ByteOrder): Array<Byte> {
        return super<SingularDeviceObject>.serialize(order)
    }

}
