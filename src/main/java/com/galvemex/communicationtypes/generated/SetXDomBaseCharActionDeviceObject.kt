/*
 * Wraps an XDomChar as a serializable singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class SetXDomBaseCharActionDeviceObject(
    override val content: XDomChar
) : SingularDeviceObject {
    /**
     * Fixed for the class, so equals, hashCode and copy depend only on content.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_X_DOM_BASE_CHAR_ACTION
}
