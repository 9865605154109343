package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object for the accelerometer self test action.
 */
@Serializable
data class AccelerometerSelfTestActionDeviceObject (
    /**
     * Action content
     */
    public override val content: Void,
) : SingularDeviceObject {
    
    /**
     * The id is fixed by the type, so every instance reports the same object id.
     */
    public override val id: DeviceObjectId = DeviceObjectId.ACCELEROMETER_SELF_TEST_ACTION
    
}
