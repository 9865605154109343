/*
 * Pairs one AtomicAccessStateDescriptor with the fixed ATOMIC_ACCESS_STATE id as a single-content
 * device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class AtomicAccessStateDeviceObject(
    override val content: AtomicAccessStateDescriptor
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.ATOMIC_ACCESS_STATE
}
