/*
 * Wraps one SbpRxStatistics value as a singular device object with the SBP_RX_STATISTICS id, and
 * turns it into bytes in the requested order through SingularDeviceObject's serialize.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SbpRxStatisticsDeviceObject(override val content: SbpRxStatistics) : SingularDeviceObject {
    override val id = DeviceObjectId.SBP_RX_STATISTICS

    override fun serialize(order: ByteOrder): Array<Byte> = super<SingularDeviceObject>.serialize(order)
}
