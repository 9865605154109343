/*
 * Serializable singular device object whose content is typed Void and whose id is the same
 * constant for every instance.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class TriggerSsmpGestureAuthActionDeviceObject(override val content: Void) :
    SingularDeviceObject {
    /**
     * Declared in the body rather than the constructor, so data-class equals, hashCode and copy
     * ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.TRIGGER_SSMP_GESTURE_AUTH_ACTION
}
