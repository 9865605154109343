/*
 * Wraps one UsageLoggingAcclimatizationV2 value as serializable device object content and pairs it
 * with a fixed identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

/**
 * DeviceObject for UsageLoggingAcclimatizationV2.
 */
@Serializable
data class UsageLoggingAcclimatizationV2DeviceObject(override val content: UsageLoggingAcclimatizationV2) : SingularDeviceObject {
    /**
     * Every instance carries this same identifier, whatever its content holds.
     */
    override val id: DeviceObjectId = com.galvemex.communicationtypes.generated.DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2
}
