package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Singular device object holding the mute flags of the hearing device.
 */
@kotlinx.serialization.Serializable
data class MuteCiDeviceObject (
        override val content: MuteFlagsBox
    ): SingularDeviceObject {

    /**
     * Fixed per class, so every instance reports MUTE_CI whatever flags its content holds.
     */
    override val id: DeviceObjectId = DeviceObjectId.MUTE_CI

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return super.serialize(byteOrder)
    }
}
