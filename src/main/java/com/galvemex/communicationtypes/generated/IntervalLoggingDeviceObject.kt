/*
 * Wraps an IntervalLogging value as a serializable singular device object tagged with the
 * INTERVAL_LOGGING id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class IntervalLoggingDeviceObject(
    override val content: IntervalLogging,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING

    /**
     * Delegates to the SingularDeviceObject default and passes the requested byte order through
     * unchanged.
     */
    override fun serialize(order: ByteOrder): Array<Byte> = super.serialize(order)
}
