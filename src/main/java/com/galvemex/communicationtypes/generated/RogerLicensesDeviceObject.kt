/*
 * Wraps RogerLicenses content as a singular device object whose id is always
 * DeviceObjectId.ROGER_LICENSES.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class RogerLicensesDeviceObject(
    override val content: RogerLicenses,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.ROGER_LICENSES
}
