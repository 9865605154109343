package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

// GENERATED. DO NOT EDIT.
@Serializable
public data class ShockControlActivityDeviceObject(
    public override val content: FeatureActivity,
) : SingularDeviceObject {
    public override val id: DeviceObjectId =
        DeviceObjectId.SHOCK_CONTROL_ACTIVITY
}
