/*
 * Wraps DoubleTapStats content as one device object tagged LIVE_DOUBLE_TAP_STATS, delegating byte
 * encoding to SingularDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class LiveDoubleTapStatsDeviceObject(override val content: DoubleTapStats) : SingularDeviceObject {
    /**
     * Declared in the body, so the data-class equals, hashCode and copy ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.LIVE_DOUBLE_TAP_STATS

    override fun serialize(order: ByteOrder): Array<Byte> = super.serialize(order)
}
