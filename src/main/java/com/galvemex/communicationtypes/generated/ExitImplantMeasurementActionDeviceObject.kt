package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * This Device Object is for triggering the exit implant measurement action.
 */
@Serializable
public data class ExitImplantMeasurementActionDeviceObject(
    override val content: Void
) : SingularDeviceObject {
    /**
     * Content is Void, so the fixed id alone identifies the action.
     */
    override val id: DeviceObjectId = DeviceObjectId.EXIT_IMPLANT_MEASUREMENT_ACTION
}
