/*
 * Wraps a StimulationControlBox as a singular device object tagged STIMULATION_CONTROL_ACTION,
 * with serialization delegated to the SingularDeviceObject default.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class StimulationControlActionDeviceObject(override val content: StimulationControlBox) : SingularDeviceObject  {
    /**
     * Fixed for the class, so every instance reports this id whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.STIMULATION_CONTROL_ACTION

    public override fun serialize(order: ByteOrder): Array<Byte> {
        // The byte order is passed unchanged to the inherited implementation.
        return super<SingularDeviceObject>.serialize(order)
    }

}
