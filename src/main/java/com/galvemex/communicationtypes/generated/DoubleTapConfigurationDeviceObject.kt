package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

/**
 * Device object holding a [DoubleTapConfiguration].
 *
 * @param content The retrieved content of the device object.
 */
@Serializable
data class DoubleTapConfigurationDeviceObject(override val content: DoubleTapConfiguration
) : SingularDeviceObject {
    /**
     * The id is fixed by the type rather than passed in, so every instance reports
     * DOUBLE_TAP_CONFIGURATION.
     */
    override val id: DeviceObjectId = DeviceObjectId.DOUBLE_TAP_CONFIGURATION
}
