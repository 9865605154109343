/*
 * Pairs an ImplantConfiguration with the IMPLANT_CONFIGURATION device object id as single-content
 * device object data.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class ImplantConfigurationDeviceObject(
    override val content: ImplantConfiguration,
) : SingularDeviceObject {

    override val id: DeviceObjectId = DeviceObjectId.IMPLANT_CONFIGURATION
}
