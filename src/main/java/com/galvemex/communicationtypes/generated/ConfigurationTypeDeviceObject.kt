/*
 * Pairs a configuration-kind box with the fixed CONFIGURATION_TYPE object id as a single device
 * object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ConfigurationTypeDeviceObject(
    override val content: ConfigurationTypeBox,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.CONFIGURATION_TYPE
}
