/*
 * Pairs a LiveRunningDistance value with the fixed identifier LIVE_RUNNING_DISTANCE, so it can be
 * handled as a SingularDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class LiveRunningDistanceDeviceObject(public override val content: LiveRunningDistance) :
        SingularDeviceObject {

    public override val id: DeviceObjectId = DeviceObjectId.LIVE_RUNNING_DISTANCE
}
