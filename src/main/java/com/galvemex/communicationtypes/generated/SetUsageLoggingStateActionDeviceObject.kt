/*
 * Serializable device object pairing a UsageLoggingStateBox payload with its fixed action id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class SetUsageLoggingStateActionDeviceObject(
    override val content: UsageLoggingStateBox,
) : SingularDeviceObject {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_USAGE_LOGGING_STATE_ACTION
}
