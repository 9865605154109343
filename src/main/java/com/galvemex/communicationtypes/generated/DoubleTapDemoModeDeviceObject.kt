package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

/**
 * Device object holding a [DoubleTapDemoMode].
 *
 * @param content The retrieved content of the device object.
 */
@Serializable
data class DoubleTapDemoModeDeviceObject(override val content: DoubleTapDemoMode
) : SingularDeviceObject {
    /**
     * The id is fixed by the type, so every instance reports DOUBLE_TAP_DEMO_MODE.
     */
    override val id: DeviceObjectId = DeviceObjectId.DOUBLE_TAP_DEMO_MODE
}
