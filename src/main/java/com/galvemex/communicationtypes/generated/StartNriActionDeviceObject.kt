/*
 * Wraps a StartNriAction as a serializable single device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class StartNriActionDeviceObject(override val content: StartNriAction): SingularDeviceObject {

    /**
     * Fixed per class, so callers cannot set it.
     */
    override val id: DeviceObjectId = DeviceObjectId.START_NRI_ACTION
}
